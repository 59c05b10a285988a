/*
 * Holds one tva row for ORMLite (a cota rate, a status flag and a cod_casa string, under a
 * database-generated id) plus an in-memory lastModified date. toJson$10 and fromJson$10 stream the
 * same five fields through Gson's JsonWriter and JsonReader. Each value is tagged with a numeric
 * id through FieldIdWriter and matched back through FieldIdReader, so both methods must use the
 * same ids.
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

@DatabaseTable(tableName = "tva")
public class Tva implements Serializable, ProguardKeepMethods, ProguardKeepNames{

    /**
     * Stays null until the database assigns it on insert, so instances built with the
     * three-argument constructor carry no id.
     */
    @DatabaseField(generatedId = true, unique = true)
    private Integer id;


    @DatabaseField
    private double cota;

    @DatabaseField
    private boolean status;


    @DatabaseField
    private String cod_casa;

    // parameters that are not stored in the database
    private Date lastModified;


    public Tva() {
    }

    public Tva(double cota, boolean status, String cod_casa) {
        this.cota = cota;
        this.status = status;
        this.cod_casa = cod_casa;
    }

    /**
     * Sets only id, so cota stays 0.0, status stays false and cod_casa stays null.
     */
    public Tva(int id){
        this.id = id;
    }


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public double getCota() {
        return cota;
    }

    public void setCota(double cota) {
        this.cota = cota;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getCod_casa() {
        return cod_casa;
    }

    public void setCod_casa(String cod_casa) {
        this.cod_casa = cod_casa;
    }

    @Override
    public String toString() {
        // Prints only cota and cod_casa, e.g. Tva{cota=9.0, cod_casa='A'}; id, status and
        // lastModified are left out.
        return "Tva{" +
                "cota=" + cota +
                ", cod_casa='" + cod_casa + '\'' +
                '}';
    }

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * Writes one JSON object in the fixed order id, cota, status, cod_casa, lastModified, with
     * each value preceded by its numeric id; an id missing from the cases in fromJson$10 makes the
     * reader skip that value.
     */
    public void toJson$10(Gson gson, JsonWriter jsonWriter, FieldIdWriter fieldWriter) throws IOException {
        jsonWriter.beginObject();
        // these checks are always true: every field is written, nulls included
        if ((Object) this != this.id){
            fieldWriter.writeId(jsonWriter, 151);
            AdapterHelper.forValue(gson, Integer.class, this.id).write(jsonWriter, this.id);
        }
        fieldWriter.writeId(jsonWriter, 554);
        // Boxed to a Double because the adapter's write method takes an object.
        Double cotaValue = Double.valueOf(this.cota);
        AdapterHelper.forValue(gson, double.class, cotaValue).write(jsonWriter, cotaValue);
        fieldWriter.writeId(jsonWriter, 175);
        jsonWriter.value(this.status);
        if ((Object) this != this.cod_casa){
            fieldWriter.writeId(jsonWriter, 330);
            jsonWriter.value(this.cod_casa);
        }
        if ((Object) this != this.lastModified){
            fieldWriter.writeId(jsonWriter, 525);
            AdapterHelper.forValue(gson, Date.class, this.lastModified).write(jsonWriter, this.lastModified);
        }
        jsonWriter.endObject();
    }

    /**
     * Reads one JSON object into this instance, routing each key by its numeric id. Keys may come
     * in any order, absent keys leave their fields unchanged, and a repeated key lets the last
     * value win.
     */
    public void fromJson$10(Gson gson, JsonReader jsonReader, FieldIdReader fieldReader) throws IOException {
        jsonReader.beginObject();
        while (jsonReader.hasNext()){
            int keyId = fieldReader.readId(jsonReader);
            // Each case must consume its value, whether null or not, so that the reader is back at
            // a key on the next turn of the loop.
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
                case 554:
                    if (bNotNull){
                        this.cota = gson.getAdapter(Double.class).read(jsonReader);
                    }else{
                        // A null cota is consumed but keeps the current value, because a primitive
                        // double cannot hold null; status is handled the same way.
                        jsonReader.nextNull();
                    }
                break;
                case 175:
                    if (bNotNull){
                        this.status = gson.getAdapter(Boolean.class).read(jsonReader);
                    }else{
                        jsonReader.nextNull();
                    }
                break;
                case 330:
                    if (bNotNull){
                        // A boolean token is stored as text, so true becomes "true"; a number goes
                        // through nextString and keeps its digits as text.
                        if (jsonReader.peek() != JsonToken.BOOLEAN){
                            this.cod_casa = jsonReader.nextString();
                        }else{
                            this.cod_casa = Boolean.toString(jsonReader.nextBoolean());
                        }
                    }else{
                        this.cod_casa = null;
                        jsonReader.nextNull();
                    }
                break;
                case 525:
                    if (bNotNull){
                        this.lastModified = gson.getAdapter(Date.class).read(jsonReader);
                    }else{
                        this.lastModified = null;
                        jsonReader.nextNull();
                    }
                break;
                default:
                    // Unknown ids are skipped together with their whole value, nested objects
                    // included, so the loop stays on the next key.
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
    }
}
