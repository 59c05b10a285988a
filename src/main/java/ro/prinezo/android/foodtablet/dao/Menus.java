/*
 * Holds a menu row that ORMLite maps to table menus, with a link to a Files row, two text fields,
 * an active flag and an order number. toJson and fromJson give it a compact JSON form in which
 * each field is keyed by a numeric id, written through nameWriter and read back through
 * nameReader. The ids in both methods must agree. OptimizedMenusTypeAdapter exposes these routines
 * to Gson.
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

@DatabaseTable(tableName = "menus")
public class Menus implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    /**
     * Null before insertion; ORMLite fills in the generated key on create, and equals and hashCode
     * compare only this field.
     */
    @DatabaseField(generatedId = true, unique = true)
    private Integer id;
    @DatabaseField
    private String denumire;
    @DatabaseField
    private String zilele_saptamanii;
    @DatabaseField
    private boolean activ;
    /**
     * Boxed: null means unset, and toJson then omits it.
     */
    @DatabaseField
    private Integer nr_order;
    /**
     * Stored as the file's key column; foreignAutoRefresh makes ORMLite load the Files row each
     * time a menu is read.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Files id_file;
    private Date lastModified;

    /**
     * Required by ORMLite to build instances from rows, and by OptimizedMenusTypeAdapter before it
     * calls fromJson.
     */
    public Menus() {
    }

    /**
     * Leaves id and lastModified null; the database supplies the id on insert.
     */
    public Menus(String denumire, String zilele_saptamanii, boolean activ, Integer nr_order, Files id_file) {
        this.denumire = denumire;
        this.zilele_saptamanii = zilele_saptamanii;
        this.activ = activ;
        this.nr_order = nr_order;
        this.id_file = id_file;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDenumire() {
        return denumire;
    }

    public void setDenumire(String denumire) {
        this.denumire = denumire;
    }

    public String getZilele_saptamanii() {
        return zilele_saptamanii;
    }

    public void setZilele_saptamanii(String zilele_saptamanii) {
        this.zilele_saptamanii = zilele_saptamanii;
    }

    public boolean isActiv() {
        return activ;
    }

    public void setActiv(boolean activ) {
        this.activ = activ;
    }

    public Integer getNr_order() {
        return nr_order;
    }

    public void setNr_order(Integer nr_order) {
        this.nr_order = nr_order;
    }

    public Files getId_file() {
        return id_file;
    }

    public void setId_file(Files id_file) {
        this.id_file = id_file;
    }

    @Override
    public String toString() {
        // May return null when denumire is unset.
        return denumire;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Menus menus = (Menus) o;

        // Identity is the id alone: two menus with id 3 are equal even with different names, and
        // any two with null ids are equal.
        if (id == null ? menus.id != null : !id.equals(menus.id)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Agrees with equals: id 3 hashes to 3 and null hashes to 0, so all unsaved menus share
        // one bucket.
        return id == null ? 0 : id;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * Emits one object in a fixed order (id, denumire, zilele_saptamanii, activ, nr_order,
     * id_file, lastModified) and leaves out null fields entirely, so the reader keeps its existing
     * values for them.
     */
    public void toJson(Gson gson, JsonWriter writer, FieldIdWriter nameWriter) throws IOException {
        writer.beginObject();
        if (id != null) {
            nameWriter.writeId(writer, 151);
            AdapterHelper.forValue(gson, Integer.class, id).write(writer, id);
        }
        if (denumire != null) {
            nameWriter.writeId(writer, 552);
            writer.value(denumire);
        }
        if (zilele_saptamanii != null) {
            nameWriter.writeId(writer, 512);
            writer.value(zilele_saptamanii);
        }
        // activ is a primitive, so it is written on every call.
        nameWriter.writeId(writer, 102);
        writer.value(activ);
        if (nr_order != null) {
            nameWriter.writeId(writer, 96);
            AdapterHelper.forValue(gson, Integer.class, nr_order).write(writer, nr_order);
        }
        if (id_file != null) {
            nameWriter.writeId(writer, 43);
            AdapterHelper.forValue(gson, Files.class, id_file).write(writer, id_file);
        }
        if (lastModified != null) {
            nameWriter.writeId(writer, 525);
            AdapterHelper.forValue(gson, Date.class, lastModified).write(writer, lastModified);
        }
        writer.endObject();
    }

    /**
     * Reads ids in any order, each followed by its value; a field absent from the input keeps its
     * value, so on a fresh instance activ stays false and the references stay null.
     */
    public void fromJson(Gson gson, JsonReader reader, FieldIdReader nameReader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            int key = nameReader.readId(reader);
            // Checked before dispatch so that every case can consume an explicit null.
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
                case 552:
                    if (isNull)  {
                        denumire = null;
                        reader.nextNull();
                    }
                    else {
                        // A boolean token is stored as the text "true" or "false"; nextString
                        // takes strings and numbers, turning 7 into "7", and throws on objects or
                        // arrays.
                        JsonToken token = reader.peek();
                        if (token == JsonToken.BOOLEAN) {
                            denumire = Boolean.toString(reader.nextBoolean());
                        } else {
                            denumire = reader.nextString();
                        }
                    }
                    break;
                case 512:
                    if (isNull)  {
                        zilele_saptamanii = null;
                        reader.nextNull();
                    }
                    else {
                        // Same coercion as denumire: booleans and numbers become text.
                        JsonToken token = reader.peek();
                        if (token == JsonToken.BOOLEAN) {
                            zilele_saptamanii = Boolean.toString(reader.nextBoolean());
                        } else {
                            zilele_saptamanii = reader.nextString();
                        }
                    }
                    break;
                case 102:
                    // A null is consumed and activ keeps its previous value, because the primitive
                    // cannot hold null.
                    if (isNull) reader.nextNull();
                    else activ = gson.getAdapter(Boolean.class).read(reader);
                    break;
                case 96:
                    if (isNull) {
                        nr_order = null;
                        reader.nextNull();
                    }
                    else nr_order = gson.getAdapter(Integer.class).read(reader);
                    break;
                // Read back through Gson's adapter for Files, which must accept what toJson wrote
                // through AdapterHelper for a round trip to work.
                case 43:
                    if (isNull) {
                        id_file = null;
                        reader.nextNull();
                    }
                    else id_file = gson.getAdapter(Files.class).read(reader);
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
                default:
                    // Any other id, including ones this class never writes, is skipped with its
                    // full value.
                    reader.skipValue();
            }
        }
        reader.endObject();
    }
}
