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

/**
 * Rows map to the "table" table. ORMLite needs the no-argument constructor below, and fromJson$68
 * fills an instance that already exists.
 */
@DatabaseTable(tableName = "table")
public class Table implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    /**
     * id stays null until ORMLite inserts the row and assigns the generated value. In JSON it is
     * written and read under id 151, nulls included.
     */
    @DatabaseField(generatedId = true, unique = true)
    private Integer id;

    @DatabaseField
    private String nume;

    @DatabaseField
    private boolean status;

    @DatabaseField
    private Date data_creare;

    /**
     * Because of foreignAutoRefresh, loading a Table also loads its Location. Only the Location's
     * id is stored as a column of this table.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Location id_location;


    /**
     * ORMLite names a foreign column after its field with "_id" appended, so this matches
     * id_location. Renaming the field means changing this constant too.
     */
    public static final String LOCATION_FIELD = "id_location_id";


    public Table() {
    }

    public Table(String nume, boolean status, Date data_creare, Location id_location) {
        this.nume = nume;
        this.status = status;
        this.data_creare = data_creare;
        this.id_location = id_location;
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

    public Location getId_location() {
        return id_location;
    }

    public void setId_location(Location id_location) {
        this.id_location = id_location;
    }

    @Override
    public String toString() {
        return "TableConf{" +
                "nume='" + nume + '\'' +
                ", id_location=" + id_location +
                '}';
    }

    /**
     * Each field is written under a fixed numeric id rather than its name. fromJson$68 must use
     * the same id for each field, or values written earlier are skipped on read.
     */
    public void toJson$68(Gson gson, JsonWriter jsonWriter, FieldIdWriter fieldWriter) throws IOException {
        jsonWriter.beginObject();
        // these checks are always true: every field is written, nulls included
        if ((Object) this != this.id){
            fieldWriter.writeId(jsonWriter, 151);
            AdapterHelper.forValue(gson, Integer.class, this.id).write(jsonWriter, this.id);
        }
        if ((Object) this != this.nume){
            fieldWriter.writeId(jsonWriter, 235);
            jsonWriter.value(this.nume);
        }
        // status is primitive, so it is always written as true or false.
        fieldWriter.writeId(jsonWriter, 175);
        jsonWriter.value(this.status);
        if ((Object) this != this.data_creare){
            fieldWriter.writeId(jsonWriter, 507);
            AdapterHelper.forValue(gson, Date.class, this.data_creare).write(jsonWriter, this.data_creare);
        }
        if ((Object) this != this.id_location){
            fieldWriter.writeId(jsonWriter, 473);
            AdapterHelper.forValue(gson, Location.class, this.id_location).write(jsonWriter, this.id_location);
        }
        jsonWriter.endObject();
    }

    /**
     * This reads into the current instance. Fields missing from the input keep their values, and
     * unknown ids are skipped, so extra keys do not fail the read.
     */
    public void fromJson$68(Gson gson, JsonReader jsonReader, FieldIdReader fieldReader) throws IOException {
        jsonReader.beginObject();
        while (jsonReader.hasNext()){
            int keyId = fieldReader.readId(jsonReader);
            boolean bNotNull = jsonReader.peek() != JsonToken.NULL;
            switch (keyId) {
                case 151:
                    if (bNotNull){
                        this.id = gson.getAdapter(Integer.class).read(jsonReader);
                    }else{
                        this.id = null;
                        jsonReader.nextNull();
                    }
                break;
                case 235:
                    if (bNotNull){
                        // A JSON boolean is accepted here as the text "true" or "false".
                        if (jsonReader.peek() != JsonToken.BOOLEAN){
                            this.nume = jsonReader.nextString();
                        }else{
                            this.nume = Boolean.toString(jsonReader.nextBoolean());
                        }
                    }else{
                        this.nume = null;
                        jsonReader.nextNull();
                    }
                break;
                case 565:
                    // the id of the class constant LOCATION_FIELD: its value is skipped
                    jsonReader.skipValue();
                break;
                case 175:
                    // A null leaves status as it was, because a primitive cannot hold null.
                    if (bNotNull){
                        this.status = gson.getAdapter(Boolean.class).read(jsonReader);
                    }else{
                        jsonReader.nextNull();
                    }
                break;
                case 507:
                    if (bNotNull){
                        this.data_creare = gson.getAdapter(Date.class).read(jsonReader);
                    }else{
                        this.data_creare = null;
                        jsonReader.nextNull();
                    }
                break;
                case 473:
                    if (bNotNull){
                        this.id_location = gson.getAdapter(Location.class).read(jsonReader);
                    }else{
                        this.id_location = null;
                        jsonReader.nextNull();
                    }
                break;
                default:
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
    }
}
