/*
 * Maps a row of the ORMLite table "location": a name, a status, a creation date, a foreign picture
 * file, and the Printer_mapp rows that point at the location. toJson and fromJson carry the five
 * column fields, each under an integer key the two methods share, and fromJson skips keys it does
 * not store. getPrinter_mapps copies the ORMLite foreign collection into a plain list.
 */
package ro.prinezo.android.foodtablet.dao;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.AdapterHelper;
import com.j256.ormlite.table.DatabaseTable;
import unnamed.FieldIdReader;
import unnamed.FieldIdWriter;

@DatabaseTable(tableName = "location")
public class Location implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    /**
     * Column name of the generated id, used for queries.
     */
    public static final String ID_FIELD = "id";

    @DatabaseField(generatedId = true, unique = true)
    private Integer id;

    @DatabaseField
    private String nume;

    @DatabaseField
    private boolean status;

    @DatabaseField
    private Date data_creare;

    /**
     * ORMLite stores only the Files id in column id_file_id. On each location query it loads the
     * whole Files row, blob included.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Files id_file;

    /**
     * ORMLite fills this only for locations read through a DAO. It stays null after either
     * constructor or fromJson. By default the collection is lazy, so iterating it queries for the
     * Printer_mapp rows whose foreign field points at this location.
     */
    @ForeignCollectionField
    private ForeignCollection<Printer_mapp> printer_mapps;

    public Location () {
    }

    /**
     * Leaves id null for the database to assign on insert, and leaves printer_mapps null.
     */
    public Location(String nume, boolean status, Date data_creare, Files id_file) {
        this.nume = nume;
        this.status = status;
        this.data_creare = data_creare;
        this.id_file = id_file;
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

    public Date getData_creare() {
        return data_creare;
    }

    public void setData_creare(Date data_creare) {
        this.data_creare = data_creare;
    }

    public Files getId_file() {
        return id_file;
    }

    public void setId_file(Files id_file) {
        this.id_file = id_file;
    }

    public List<Printer_mapp> getPrinter_mapps(){
        // Builds a new list on every call, so a caller's changes to the list never reach the
        // foreign collection. For a Location built by fromJson the collection is null, and the
        // result is an empty list of size 0.
        List<Printer_mapp> lisPMs = new ArrayList<Printer_mapp>();
        if (printer_mapps != null) {
            // The for-each pulls every mapping. With the lazy default, each call runs the query
            // again instead of reusing earlier results.
            for (Printer_mapp pm : printer_mapps) {
                lisPMs.add(pm);
            }
        }
        return lisPMs;
    }

    /**
     * Leaves out id and the printer mappings; the id_file part prints every blob byte.
     */
    @Override
    public String toString() {
        return "Location{" +
                "id_file=" + id_file +
                ", data_creare=" + data_creare +
                ", status=" + status +
                ", nume='" + nume + '\'' +
                '}';
    }


    // Each field is written unless it refers back to this same object.
    public void toJson(Gson gson, JsonWriter writer, FieldIdWriter helper) throws IOException {
        // Writes only id, nume, status, data_creare and id_file; printer_mapps never appears in
        // the output.
        writer.beginObject();
        if (this != (Object) id) {
            helper.writeId(writer, 151);
            AdapterHelper.forValue(gson, Integer.class, id).write(writer, id);
        }
        if (this != (Object) nume) {
            helper.writeId(writer, 235);
            writer.value(nume);
        }
        // status is written without a guard on every call.
        helper.writeId(writer, 175);
        writer.value(status);
        if (this != (Object) data_creare) {
            helper.writeId(writer, 507);
            AdapterHelper.forValue(gson, Date.class, data_creare).write(writer, data_creare);
        }
        if (this != (Object) id_file) {
            helper.writeId(writer, 43);
            AdapterHelper.forValue(gson, Files.class, id_file).write(writer, id_file);
        }
        writer.endObject();
    }



    public void fromJson(Gson gson, JsonReader reader, FieldIdReader helper) throws IOException {
        // Fields whose keys are absent keep their current values, and printer_mapps is never
        // assigned here.
        reader.beginObject();
        while (reader.hasNext()) {
            switch (helper.readId(reader)) {
                case 151:
                    if (reader.peek() != JsonToken.NULL) {
                        id = gson.getAdapter(Integer.class).read(reader);
                    } else {
                        id = null;
                        reader.nextNull();
                    }
                    break;
                case 235:
                    if (reader.peek() != JsonToken.NULL) {
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            nume = reader.nextString();
                        } else {
                            nume = Boolean.toString(reader.nextBoolean());
                        }
                    } else {
                        nume = null;
                        reader.nextNull();
                    }
                    break;
                case 175:
                    // On a JSON null, status keeps its previous value; only the token is consumed.
                    if (reader.peek() != JsonToken.NULL) {
                        status = gson.getAdapter(Boolean.class).read(reader);
                    } else {
                        reader.nextNull();
                    }
                    break;
                case 507:
                    if (reader.peek() != JsonToken.NULL) {
                        // The creation date is read through the Date adapter, so the accepted date
                        // text is whatever that adapter parses.
                        data_creare = gson.getAdapter(Date.class).read(reader);
                    } else {
                        data_creare = null;
                        reader.nextNull();
                    }
                    break;
                case 43:
                    if (reader.peek() != JsonToken.NULL) {
                        id_file = gson.getAdapter(Files.class).read(reader);
                    } else {
                        id_file = null;
                        reader.nextNull();
                    }
                    break;
                // Key 375 is consumed and dropped in the same way as the default branch.
                case 375:
                    reader.skipValue();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
    }
}
