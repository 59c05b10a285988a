/*
 * Holds one choice within a menu: ORMLite maps it to table menu_choice, and toJson/fromJson give
 * it a compact JSON form keyed by numeric field ids instead of names. toJson writes each id
 * through nameWriter, and fromJson maps ids read by nameReader back to fields, so both methods
 * must use the same numbers. OptimizedMenu_choiceTypeAdapter wraps this pair for Gson.
 */
package ro.prinezo.android.foodtablet.dao;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.j256.ormlite.field.DatabaseField;

import java.io.IOException;
import java.io.Serializable;
import java.util.Date;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import com.j256.ormlite.table.DatabaseTable;
import unnamed.AdapterHelper;
import unnamed.FieldIdReader;
import unnamed.FieldIdWriter;

@DatabaseTable(tableName = "menu_choice")
public class Menu_choice implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    /**
     * Matches the column ORMLite names for the foreign field id_menu (the field name plus "_id"),
     * for use in queries that filter choices by menu.
     */
    public static final String MENU_FIELD_NAME = "id_menu_id";

    /**
     * Null until ORMLite inserts the row and assigns the generated key.
     */
    @DatabaseField(generatedId = true, unique = true)
    private Integer id;
    @DatabaseField
    private String nume;
    @DatabaseField
    private boolean status;
    @DatabaseField
    private Integer nr_order;
    /**
     * Stored as the menu's key; foreignAutoRefresh makes ORMLite load the Menus row whenever a
     * choice is read.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Menus id_menu;
    private Date lastModified;

    /**
     * Needed by ORMLite to build instances from rows, and by the type adapter before it calls
     * fromJson.
     */
    public Menu_choice() {
    }

    public Menu_choice(String nume, boolean status, Integer nr_order, Menus id_menu) {
        this.nume = nume;
        this.status = status;
        this.nr_order = nr_order;
        this.id_menu = id_menu;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNume() {
        return nume;
    }

    public void setNume(String nume) {
        this.nume = nume;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public Integer getNr_order() {
        return nr_order;
    }

    public void setNr_order(Integer nr_order) {
        this.nr_order = nr_order;
    }

    public Menus getId_menu() {
        return id_menu;
    }

    public void setId_menu(Menus id_menu) {
        this.id_menu = id_menu;
    }

    @Override
    public String toString() {
        return nume;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Menu_choice menu_choice = (Menu_choice) o;

        // Only ids count: two choices with id 5 are equal whatever their names, and two unsaved
        // ones with null ids are also equal.
        if (id == null ? menu_choice.id != null : !id.equals(menu_choice.id)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Agrees with equals: id 5 hashes to 5, and a null id hashes to 0.
        return id == null ? 0 : id;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * Null fields are left out rather than written as JSON null, and each present field is
     * preceded by its id.
     */
    public void toJson(Gson gson, JsonWriter writer, FieldIdWriter nameWriter) throws IOException {
        writer.beginObject();
        if (id != null) {
            nameWriter.writeId(writer, 151);
            AdapterHelper.forValue(gson, Integer.class, id).write(writer, id);
        }
        if (nume != null) {
            nameWriter.writeId(writer, 235);
            writer.value(nume);
        }
        // The primitive status has no null state, so it is always written.
        nameWriter.writeId(writer, 175);
        writer.value(status);
        if (nr_order != null) {
            nameWriter.writeId(writer, 96);
            AdapterHelper.forValue(gson, Integer.class, nr_order).write(writer, nr_order);
        }
        if (id_menu != null) {
            nameWriter.writeId(writer, 67);
            AdapterHelper.forValue(gson, Menus.class, id_menu).write(writer, id_menu);
        }
        if (lastModified != null) {
            nameWriter.writeId(writer, 525);
            AdapterHelper.forValue(gson, Date.class, lastModified).write(writer, lastModified);
        }
        writer.endObject();
    }

    /**
     * Field order in the JSON does not matter; fields missing from it keep their current values,
     * so status stays false on a fresh instance.
     */
    public void fromJson(Gson gson, JsonReader reader, FieldIdReader nameReader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            int key = nameReader.readId(reader);
            // Peeked once so that each case can consume an explicit null with nextNull.
            boolean isNull = reader.peek() == JsonToken.NULL;
            switch (key) {
                case 151:
                    if (isNull) {
                        id = null;
                        reader.nextNull();
                    } else {
                        id = gson.getAdapter(Integer.class).read(reader);
                    }
                    break;
                case 235:
                    if (isNull)  {
                        nume = null;
                        reader.nextNull();
                    }
                    else {
                        // A boolean becomes "true" or "false"; nextString also accepts numbers, so
                        // 12 reads as "12", while an object or array throws.
                        JsonToken token = reader.peek();
                        if (token == JsonToken.BOOLEAN) {
                            nume = Boolean.toString(reader.nextBoolean());
                        } else {
                            nume = reader.nextString();
                        }
                    }
                    break;
                case 175:
                    // A null is consumed but status keeps its old value, since a primitive cannot
                    // be null.
                    if (isNull) reader.nextNull();
                    else status = gson.getAdapter(Boolean.class).read(reader);
                    break;
                case 96:
                    if (isNull) {
                        nr_order = null;
                        reader.nextNull();
                    }
                    else nr_order = gson.getAdapter(Integer.class).read(reader);
                    break;
                case 67:
                    if (isNull) {
                        id_menu = null;
                        reader.nextNull();
                    }
                    else id_menu = gson.getAdapter(Menus.class).read(reader);
                    break;
                case 525:
                    if (isNull) {
                        lastModified = null;
                        reader.nextNull();
                    }
                    else {
                        lastModified = gson.getAdapter(Date.class).read(reader);
                    }
                    break;
                case 292:
                    // the id of the class constant MENU_FIELD_NAME: its value is skipped
                    reader.skipValue();
                    break;
                // Unknown ids are skipped together with their whole value, so extra fields do not
                // break reading.
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
    }
}
