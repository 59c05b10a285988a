/*
 * Holds one useri row for ORMLite: a login name, a display name, a color, a parola, three
 * cod_autentificare strings, a retur flag and a foreign collection of User_Group rows, plus an
 * in-memory lastModified date. toJson$84 writes every scalar field as a JSON object keyed by
 * numeric ids from FieldIdWriter. fromJson$84 reads the fields back by matching ids from
 * FieldIdReader in a switch, so the ids on both sides must agree. user_groups takes no part in the
 * JSON and is reached only through getUserGroups.
 */
package ro.prinezo.android.foodtablet.dao;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import com.j256.ormlite.table.DatabaseTable;
import unnamed.AdapterHelper;
import unnamed.FieldIdReader;
import unnamed.FieldIdWriter;

@DatabaseTable(tableName = "useri")
public class User implements java.io.Serializable, ProguardKeepMethods, ProguardKeepNames {

    /**
     * Equals the column name ORMLite derives from the nume_prenume field, which declares no
     * columnName of its own, so renaming that field changes the column this constant must name.
     */
    public final static String NUME_PRENUME_FIELD_NAME = "nume_prenume";

    /**
     * Stays null until the database assigns it on insert; the eight-argument constructor leaves it
     * unset.
     */
    @com.j256.ormlite.field.DatabaseField(generatedId = true, unique = true)
    private Integer id;

    @com.j256.ormlite.field.DatabaseField
    private String login_name;

    @com.j256.ormlite.field.DatabaseField
    private Integer color;

    @com.j256.ormlite.field.DatabaseField
    private String nume_prenume;

    @com.j256.ormlite.field.DatabaseField
    private String parola;

    @com.j256.ormlite.field.DatabaseField
    private String cod_autentificare1;

    @com.j256.ormlite.field.DatabaseField
    private String cod_autentificare2;

    @com.j256.ormlite.field.DatabaseField
    private String cod_autentificare3;

    @com.j256.ormlite.field.DatabaseField
    private boolean retur;

    /**
     * Filled by ORMLite when the user is loaded through its DAO, and holds the User_Group rows
     * that refer to this user; neither JSON method touches it.
     */
    @com.j256.ormlite.field.ForeignCollectionField
    private com.j256.ormlite.dao.ForeignCollection<User_Group> user_groups;


    // parameters that are not stored in the database
    private Date lastModified;


    public User() {
    }

    /**
     * Sets every stored column except id and user_groups. retur is the fifth argument, while the
     * three cod_autentificare values come last.
     */
    public User(String login_name, Integer color, String nume_prenume, String parola, boolean retur, String cod_autentificare1, String cod_autentificare2, String cod_autentificare3) {
        this.login_name = login_name;
        this.color = color;
        this.nume_prenume = nume_prenume;
        this.parola = parola;
        this.cod_autentificare1 = cod_autentificare1;
        this.cod_autentificare2 = cod_autentificare2;
        this.cod_autentificare3 = cod_autentificare3;
        this.retur = retur;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public String getNume_prenume() {
        return nume_prenume;
    }

    public void setNume_prenume(String nume_prenume) {
        this.nume_prenume = nume_prenume;
    }

    public String getParola() {
        return parola;
    }

    public void setParola(String parola) {
        this.parola = parola;
    }

    public String getCod_autentificare1() {
        return cod_autentificare1;
    }

    public void setCod_autentificare1(String cod_autentificare1) {
        this.cod_autentificare1 = cod_autentificare1;
    }

    public String getCod_autentificare2() {
        return cod_autentificare2;
    }

    public void setCod_autentificare2(String cod_autentificare2) {
        this.cod_autentificare2 = cod_autentificare2;
    }

    public String getCod_autentificare3() {
        return cod_autentificare3;
    }

    public void setCod_autentificare3(String cod_autentificare3) {
        this.cod_autentificare3 = cod_autentificare3;
    }

    public boolean isRetur() {
        return retur;
    }

    public void setRetur(boolean retur) {
        this.retur = retur;
    }

    /**
     * Returns a new ArrayList holding the collection's entries, so callers can change the list
     * without touching user_groups; a null collection gives an empty list rather than null.
     */
    public List<User_Group> getUserGroups(){
        List<User_Group> ug = new ArrayList<>();
        if (user_groups != null) {
            ug.addAll(user_groups);
        }
        return ug;
    }

    @Override
    public String toString() {
        // Prints fixed '***' text in place of parola and all three cod_autentificare values, so
        // their contents never appear in the returned string; id, color and retur are left out.
        return "User{" +
                "login_name='" + login_name + '\'' +
                ", nume_prenume='" + nume_prenume + '\'' +
                ", parola='***'" +
                ", cod_autentificare1='***'" +
                ", cod_autentificare2='***'" +
                ", cod_autentificare3='***'" +
                '}';
    }

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * Writes the fields in fixed order, each preceded by its numeric id. parola and the three
     * cod_autentificare fields are written with their real values, unlike in toString, and
     * user_groups is not written.
     */
    public void toJson$84(Gson gson, JsonWriter jsonWriter, FieldIdWriter fieldWriter) throws IOException {
        jsonWriter.beginObject();
        // these checks are always true: every field is written, nulls included
        if ((Object) this != this.id){
            fieldWriter.writeId(jsonWriter, 151);
            AdapterHelper.forValue(gson, Integer.class, this.id).write(jsonWriter, this.id);
        }
        if ((Object) this != this.login_name){
            fieldWriter.writeId(jsonWriter, 339);
            jsonWriter.value(this.login_name);
        }
        if ((Object) this != this.color){
            fieldWriter.writeId(jsonWriter, 379);
            AdapterHelper.forValue(gson, Integer.class, this.color).write(jsonWriter, this.color);
        }
        if ((Object) this != this.nume_prenume){
            fieldWriter.writeId(jsonWriter, 356);
            jsonWriter.value(this.nume_prenume);
        }
        if ((Object) this != this.parola){
            fieldWriter.writeId(jsonWriter, 183);
            jsonWriter.value(this.parola);
        }
        if ((Object) this != this.cod_autentificare1){
            fieldWriter.writeId(jsonWriter, 431);
            jsonWriter.value(this.cod_autentificare1);
        }
        if ((Object) this != this.cod_autentificare2){
            fieldWriter.writeId(jsonWriter, 429);
            jsonWriter.value(this.cod_autentificare2);
        }
        if ((Object) this != this.cod_autentificare3){
            fieldWriter.writeId(jsonWriter, 435);
            jsonWriter.value(this.cod_autentificare3);
        }
        // retur is a primitive boolean, so it has no null case and is written directly as a JSON
        // boolean.
        fieldWriter.writeId(jsonWriter, 72);
        jsonWriter.value(this.retur);
        if ((Object) this != this.lastModified){
            fieldWriter.writeId(jsonWriter, 525);
            AdapterHelper.forValue(gson, Date.class, this.lastModified).write(jsonWriter, this.lastModified);
        }
        jsonWriter.endObject();
    }

    /**
     * Fills this instance from one JSON object. Keys may come in any order, a missing key leaves
     * its field as it was, and a repeated key lets the last value win. Each branch must consume
     * its value, null included, so that the reader stands at the next key when the loop goes
     * round.
     */
    public void fromJson$84(Gson gson, JsonReader jsonReader, FieldIdReader fieldReader) throws IOException {
        jsonReader.beginObject();
        while (jsonReader.hasNext()){
            int keyId = fieldReader.readId(jsonReader);
            // Checked once per key before the switch; the string cases peek again to tell a
            // boolean token from a string or a number.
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
                case 339:
                    if (bNotNull){
                        // A boolean login_name is stored as text, e.g. true becomes "true"; a
                        // number goes through nextString and keeps its digits as text.
                        if (jsonReader.peek() != JsonToken.BOOLEAN){
                            this.login_name = jsonReader.nextString();
                        }else{
                            this.login_name = Boolean.toString(jsonReader.nextBoolean());
                        }
                    }else{
                        this.login_name = null;
                        jsonReader.nextNull();
                    }
                break;
                case 379:
                    if (bNotNull){
                        this.color = gson.getAdapter(Integer.class).read(jsonReader);
                    }else{
                        this.color = null;
                        jsonReader.nextNull();
                    }
                break;
                // No field is assigned here, so nume_prenume is set only through id 356.
                case 187:
                    // the id of the class constant NUME_PRENUME_FIELD_NAME: its value is skipped
                    jsonReader.skipValue();
                break;
                case 356:
                    if (bNotNull){
                        if (jsonReader.peek() != JsonToken.BOOLEAN){
                            this.nume_prenume = jsonReader.nextString();
                        }else{
                            this.nume_prenume = Boolean.toString(jsonReader.nextBoolean());
                        }
                    }else{
                        this.nume_prenume = null;
                        jsonReader.nextNull();
                    }
                break;
                case 183:
                    if (bNotNull){
                        if (jsonReader.peek() != JsonToken.BOOLEAN){
                            // The same boolean-to-text rule applies to parola and to the three
                            // codes below, and a JSON null clears each of these fields to null.
                            this.parola = jsonReader.nextString();
                        }else{
                            this.parola = Boolean.toString(jsonReader.nextBoolean());
                        }
                    }else{
                        this.parola = null;
                        jsonReader.nextNull();
                    }
                break;
                case 431:
                    if (bNotNull){
                        if (jsonReader.peek() != JsonToken.BOOLEAN){
                            this.cod_autentificare1 = jsonReader.nextString();
                        }else{
                            this.cod_autentificare1 = Boolean.toString(jsonReader.nextBoolean());
                        }
                    }else{
                        this.cod_autentificare1 = null;
                        jsonReader.nextNull();
                    }
                break;
                case 429:
                    if (bNotNull){
                        if (jsonReader.peek() != JsonToken.BOOLEAN){
                            this.cod_autentificare2 = jsonReader.nextString();
                        }else{
                            this.cod_autentificare2 = Boolean.toString(jsonReader.nextBoolean());
                        }
                    }else{
                        this.cod_autentificare2 = null;
                        jsonReader.nextNull();
                    }
                break;
                case 435:
                    if (bNotNull){
                        if (jsonReader.peek() != JsonToken.BOOLEAN){
                            this.cod_autentificare3 = jsonReader.nextString();
                        }else{
                            this.cod_autentificare3 = Boolean.toString(jsonReader.nextBoolean());
                        }
                    }else{
                        this.cod_autentificare3 = null;
                        jsonReader.nextNull();
                    }
                break;
                case 72:
                    if (bNotNull){
                        // The Boolean adapter's result is unboxed into the primitive field; a JSON
                        // null is consumed and leaves retur as it was.
                        this.retur = gson.getAdapter(Boolean.class).read(jsonReader);
                    }else{
                        jsonReader.nextNull();
                    }
                break;
                case 525:
                    if (bNotNull){
                        // Read through the gson instance's Date adapter, while the write side goes
                        // through AdapterHelper.forValue, so both must agree on the date format or
                        // this read fails.
                        this.lastModified = gson.getAdapter(Date.class).read(jsonReader);
                    }else{
                        this.lastModified = null;
                        jsonReader.nextNull();
                    }
                break;
                default:
                    // Unrecognized ids are skipped with their whole value, so extra fields in the
                    // input do not stop the read.
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
    }
}
