/*
 * Stores a product row in the ORMLite table "produs" and converts it to and from JSON with
 * hand-written Gson streaming methods. Plain columns are fields with getters and setters. The
 * category and file references are ORMLite foreign objects, loaded in full when a Produs is
 * queried. toJson$0 writes each field under a numeric id, and fromJson$0 switches on the same ids,
 * so the two methods must agree on every number. Equality and hashing depend only on the generated
 * id, and lastModified goes through JSON and Java serialization but has no column.
 */
package ro.prinezo.android.foodtablet.dao;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.j256.ormlite.field.DatabaseField;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import com.j256.ormlite.table.DatabaseTable;
import unnamed.AdapterHelper;
import unnamed.FieldIdReader;
import unnamed.FieldIdWriter;

@DatabaseTable(tableName = "produs")
public class Produs implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    /**
     * These are column names matching the annotated fields below. The two foreign ones end in
     * "_id" because ORMLite names a foreign column after its field plus that suffix, so
     * id_categorie is stored as id_categorie_id.
     */
    public static final String CATEGORIE_FIELD_NAME = "id_categorie_id";
    public static final String NUME_FIELD_NAME = "nume";
    public static final String PRET_FIELD_NAME = "pret";
    public static final String FILE_FIELD_NAME = "id_file_id";


    /**
     * ORMLite fills this in when the row is created. It stays null before insert, and equals,
     * hashCode and toJson$0 all test for that null.
     */
    @DatabaseField(generatedId = true, unique = true)
    private Integer id;

    /**
     * This is a boxed Double, so it may be null; toJson$0 then leaves the key out.
     */
    @DatabaseField
    private Double pret;

    @DatabaseField
    private String nume;

    /**
     * Being primitive, this is false on a new instance and is always written to JSON.
     */
    @DatabaseField
    private boolean status;

    @DatabaseField
    private String nume_sectie;

    @DatabaseField
    private String nume_casa;

    @DatabaseField
    private String cod_extern;

    @DatabaseField
    private String uz_intern;

    /**
     * foreignAutoRefresh makes ORMLite load the whole Categorie row when a Produs is queried, not
     * just its id; id_file below works the same way.
     */
    @DatabaseField(foreign = true,foreignAutoRefresh = true)
    private Categorie id_categorie;

    @DatabaseField(foreign = true,foreignAutoRefresh = true)
    private Files id_file;

    private Date lastModified;
    
    /**
     * ORMLite needs this no-argument constructor to build instances from rows.
     */
    public Produs() {
    }

    /**
     * This leaves id and lastModified null, so the product counts as unsaved until ORMLite assigns
     * an id.
     */
    public Produs(Double pret, String nume, boolean status, String nume_sectie, String nume_casa, String cod_extern, String uz_intern, Categorie id_categorie, Files id_file) {
        this.pret = pret;
        this.nume = nume;
        this.status = status;
        this.nume_sectie = nume_sectie;
        this.nume_casa = nume_casa;
        this.cod_extern = cod_extern;
        this.uz_intern = uz_intern;
        this.id_categorie = id_categorie;
        this.id_file = id_file;
    }

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Double getPret() {
        return this.pret;
    }

    public void setPret(Double pret) {
        this.pret = pret;
    }

    public String getNume() {
        return this.nume;
    }

    public void setNume(String nume) {
        this.nume = nume;
    }


    public boolean isStatus() {
        return this.status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }


    public String getNume_sectie() {
        return this.nume_sectie;
    }

    public void setNume_sectie(String nume_sectie) {
        this.nume_sectie = nume_sectie;
    }


    public String getNume_casa() {
        return this.nume_casa;
    }

    public void setNume_casa(String nume_casa) {
        this.nume_casa = nume_casa;
    }


    public String getCod_extern() {
        return this.cod_extern;
    }

    public void setCod_extern(String cod_extern) {
        this.cod_extern = cod_extern;
    }


    public String getUz_intern() {
        return this.uz_intern;
    }

    public void setUz_intern(String uz_intern) {
        this.uz_intern = uz_intern;
    }


    public Categorie getId_categorie() {
        return this.id_categorie;
    }

    public void setId_categorie(Categorie id_categorie) {
        this.id_categorie = id_categorie;
    }


    public Files getId_file() {
        return this.id_file;
    }

    public void setId_file(Files id_file) {
        this.id_file = id_file;
    }

    // The related-entity getters below always return a new empty list.
    public List<Product_pictures> getProduct_pictureses() {
        // Each call builds a separate list, so adding to the result never changes this Produs.
        List<Product_pictures> elements = new ArrayList<Product_pictures>();
        for (Product_pictures element: elements) {
            elements.add(element);
        }

        return elements;
    }

    public List<Menu_products> getMenu_productses() {
        List<Menu_products> elements = new ArrayList<Menu_products>();
        for (Menu_products element: elements) {
            elements.add(element);
        }

        return elements;
    }

    public List<Promotion_items> getPromotion_itemses() {
        List<Promotion_items> elements = new ArrayList<Promotion_items>();
        for (Promotion_items element: elements) {
            elements.add(element);
        }

        return elements;
    }

    public List<Product_attributes> getProduct_attributeses() {
        List<Product_attributes> elements = new ArrayList<Product_attributes>();
        for (Product_attributes element: elements) {
            elements.add(element);
        }

        return elements;
    }

    public List<Sales> getSaleses() {
        List<Sales> elements = new ArrayList<Sales>();
        for (Sales element: elements) {
            elements.add(element);
        }

        return elements;
    }

    public List<Mod_preparare_mapping> getMod_preparare_mapping() {
        List<Mod_preparare_mapping> elements = new ArrayList<Mod_preparare_mapping>();
        for (Mod_preparare_mapping element: elements) {
            elements.add(element);
        }

        return elements;
    }

    @Override
    public String toString() {
        // This returns the bare name, which is null when nume is unset; string concatenation then
        // shows "null".
        return this.nume;
    }

    public Files getImage() {
        // This reads id_file, the same object getId_file returns.
        return this.id_file;
    }

    @Override
    public boolean equals(Object o) {
        // Classes must match exactly, so an instance of a subclass never equals a Produs.
        if (o == null || getClass() != o.getClass()) return false;
        Produs item = (Produs) o;
        // Only ids are compared. Two unsaved products, both with a null id, are equal, and an
        // edited copy equals the loaded row with the same id.
        return this.id == null ? item.id == null : this.id.equals(item.id);
    }

    @Override
    public int hashCode() {
        // The id is its own hash, so id 42 hashes to 42 and a null id to 0, which is consistent
        // with equals.
        return this.id == null ? 0 : this.id;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    // Writes the fields under their numeric name ids; null references are left out.
    public void toJson$0(Gson gson, JsonWriter jsonWriter, FieldIdWriter fieldWriter) throws IOException {
        jsonWriter.beginObject();

        {
            // Each number passed to writeId here is the case label fromJson$0 uses for the same
            // field. If one changes without the other, the value is skipped on read.
            if (id != null) {
                fieldWriter.writeId(jsonWriter,151);
                AdapterHelper.forValue(gson, Integer.class, id).write(jsonWriter, id);
            }
        }

        {
            if (pret != null) {
                fieldWriter.writeId(jsonWriter,274);
                AdapterHelper.forValue(gson, Double.class, pret).write(jsonWriter, pret);
            }
        }

        {
            if (nume != null) {
                fieldWriter.writeId(jsonWriter,235);
                jsonWriter.value(nume);
            }
        }

        // status is primitive, so it is written every time, false included.
        fieldWriter.writeId(jsonWriter,175);
        jsonWriter.value(status);

        {
            if (nume_sectie != null) {
                fieldWriter.writeId(jsonWriter,143);
                jsonWriter.value(nume_sectie);
            }
        }

        {
            if (nume_casa != null) {
                fieldWriter.writeId(jsonWriter,386);
                jsonWriter.value(nume_casa);
            }
        }

        {
            if (cod_extern != null) {
                fieldWriter.writeId(jsonWriter,392);
                jsonWriter.value(cod_extern);
            }
        }

        {
            if (uz_intern != null) {
                fieldWriter.writeId(jsonWriter,357);
                jsonWriter.value(uz_intern);
            }
        }

        {
            if (id_categorie != null) {
                fieldWriter.writeId(jsonWriter,388);
                // The referenced Categorie is written as a nested value by whatever adapter
                // AdapterHelper.forValue returns. fromJson$0 reads it back with gson.getAdapter
                // under the same id, 388.
                AdapterHelper.forValue(gson, Categorie.class, id_categorie).write(jsonWriter, id_categorie);
            }
        }

        {
            if (id_file != null) {
                fieldWriter.writeId(jsonWriter,43);
                AdapterHelper.forValue(gson, Files.class, id_file).write(jsonWriter, id_file);
            }
        }

        {
            // When lastModified is null its key is left out entirely. Reading an object without it
            // keeps the field's previous value, not null.
            if (lastModified != null) {
                fieldWriter.writeId(jsonWriter,525);
                AdapterHelper.forValue(gson, Date.class, lastModified).write(jsonWriter, lastModified);
            }
        }

        jsonWriter.endObject();
    }

    // Reads fields by their numeric name ids; unknown ids are skipped.
    public void fromJson$0(Gson gson, JsonReader jsonReader, FieldIdReader fieldReader) throws IOException {
        // The reader must sit on an object start. Keys may come in any order, and a repeated id
        // overwrites the earlier value.
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // readId turns the next key into its number. Any id with no case below goes to default
            // and its value is skipped, so input with extra keys still parses.
            int fieldId = fieldReader.readId(jsonReader);
            switch (fieldId) {
                case(151): {
                    // Every case peeks first. An explicit JSON null sets a reference field to
                    // null, and it must be consumed with nextNull so the reader moves on to the
                    // next key.
                    if (jsonReader.peek() != JsonToken.NULL) {
                        id = gson.getAdapter(Integer.class).read(jsonReader);
                    }
                    else {
                        id = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case(274): {
                    if (jsonReader.peek() != JsonToken.NULL) {
                        pret = gson.getAdapter(Double.class).read(jsonReader);
                    }
                    else {
                        pret = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case(235): {
                    if (jsonReader.peek() != JsonToken.NULL) {
                        // A JSON boolean is kept as text, so true becomes "true". nextString also
                        // accepts a number and returns its text, so 12.5 becomes "12.5".
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            nume = jsonReader.nextString();
                        }
                        else {
                            nume = Boolean.toString(jsonReader.nextBoolean());
                        }
                    }
                    else {
                        nume = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case(175): {
                    if (jsonReader.peek() != JsonToken.NULL) {
                        // A null here is consumed but leaves the primitive status unchanged: false
                        // on a new instance, or whatever it held before.
                        status = gson.getAdapter(Boolean.class).read(jsonReader);
                    }
                    else {
                        jsonReader.nextNull();
                    }
                    break;
                }

                case(143): {
                    if (jsonReader.peek() != JsonToken.NULL) {
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            nume_sectie = jsonReader.nextString();
                        }
                        else {
                            nume_sectie = Boolean.toString(jsonReader.nextBoolean());
                        }
                    }
                    else {
                        nume_sectie = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case(386): {
                    if (jsonReader.peek() != JsonToken.NULL) {
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            nume_casa = jsonReader.nextString();
                        }
                        else {
                            nume_casa = Boolean.toString(jsonReader.nextBoolean());
                        }
                    }
                    else {
                        nume_casa = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case(392): {
                    if (jsonReader.peek() != JsonToken.NULL) {
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            cod_extern = jsonReader.nextString();
                        }
                        else {
                            cod_extern = Boolean.toString(jsonReader.nextBoolean());
                        }
                    }
                    else {
                        cod_extern = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case(357): {
                    if (jsonReader.peek() != JsonToken.NULL) {
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            uz_intern = jsonReader.nextString();
                        }
                        else {
                            uz_intern = Boolean.toString(jsonReader.nextBoolean());
                        }
                    }
                    else {
                        uz_intern = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case(388): {
                    if (jsonReader.peek() != JsonToken.NULL) {
                        // This builds a Categorie from the JSON through its Gson adapter; no
                        // database lookup happens here.
                        id_categorie = gson.getAdapter(Categorie.class).read(jsonReader);
                    }
                    else {
                        id_categorie = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case(43): {
                    if (jsonReader.peek() != JsonToken.NULL) {
                        id_file = gson.getAdapter(Files.class).read(jsonReader);
                    }
                    else {
                        id_file = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case(525): {
                    if (jsonReader.peek() != JsonToken.NULL) {
                        lastModified = gson.getAdapter(Date.class).read(jsonReader);
                    }
                    else {
                        lastModified = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                default: {
                    // skipValue consumes a whole value, nested objects and arrays included, which
                    // keeps the reader in step for the next key.
                    jsonReader.skipValue();
                    break;
                }
            }
        }
        // This consumes the closing brace, leaving the reader just after this object for the
        // caller.
        jsonReader.endObject();
    }

}
