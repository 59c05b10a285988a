/*
 * Stores a promotion row in the ORMLite table "promotions" and converts it to and from JSON with
 * hand-written Gson streaming methods. The fields are a name, a status flag, two kinds from Enums,
 * the text fields perioada and zile_saptamana, the flags happy_hour and cere_parola, and the
 * amounts suma_min_nota and suma_max_nota_zi. Each field has a getter and setter. toJson$15 writes
 * each field under a numeric id and fromJson$15 switches on the same ids, so the numbers must
 * match in both. lastModified has no column and is carried only by JSON and Java serialization.
 */
package ro.prinezo.android.foodtablet.dao;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.io.IOException;
import java.io.Serializable;
import java.util.Date;

import ro.prinezo.android.foodtablet.Enums;
import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import com.j256.ormlite.table.DatabaseTable;
import unnamed.AdapterHelper;
import unnamed.FieldIdReader;
import unnamed.FieldIdWriter;

@DatabaseTable(tableName = "promotions")
public class Promotions implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    /**
     * These column names equal the field names, which ORMLite uses as column names unless told
     * otherwise.
     */
    public static final String HAPPY_HOUR_FIELD_NAME = "happy_hour";
    public static final String STATUS_FIELD_NAME = "status";
    public static final String NUME_FIELD_NAME = "nume";
    public static final String PERIOADA_FIELD_NAME = "perioada";

    /**
     * ORMLite assigns this on create, and it is null until then.
     */
    @DatabaseField(generatedId = true, unique = true)
    private Integer id;
    @DatabaseField
    private String nume;
    @DatabaseField
    private boolean status;
    /**
     * The enum is stored as its constant's name, so renaming a constant makes existing rows no
     * longer match it.
     */
    @DatabaseField(dataType = DataType.ENUM_STRING)
    private Enums.tipDiscountPromo tip_discount;
    /**
     * There is no explicit dataType, so ORMLite chooses its default persister for an enum.
     */
    @DatabaseField
    private Enums.tipPerioadaPromo tip_perioada;
    @DatabaseField
    private String perioada;
    @DatabaseField
    private String zile_saptamana;
    @DatabaseField
    private boolean happy_hour;
    @DatabaseField
    private boolean cere_parola;
    /**
     * Both amounts are primitive doubles. They read 0.0 when never set, and toJson$15 always
     * writes them.
     */
    @DatabaseField
    private double suma_min_nota;
    @DatabaseField(canBeNull = true)
    private double suma_max_nota_zi;

    private Date lastModified;

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * ORMLite needs this no-argument constructor to build instances from rows.
     */
    public Promotions() {
    }

    /**
     * id is taken as int and boxed into the Integer field, so this constructor always sets a
     * non-null id. An unsaved instance with a null id needs the no-argument constructor and
     * setters.
     */
    public Promotions(int id, String nume, boolean status, Enums.tipDiscountPromo tip_discount, Enums.tipPerioadaPromo tip_perioada, String perioada, String zile_saptamana, boolean happy_hour, boolean cere_parola, double suma_min_nota, double suma_max_nota_zi) {
        this.id = id;
        this.nume = nume;
        this.status = status;
        this.tip_discount = tip_discount;
        this.tip_perioada = tip_perioada;
        this.perioada = perioada;
        this.zile_saptamana = zile_saptamana;
        this.happy_hour = happy_hour;
        this.cere_parola = cere_parola;
        this.suma_min_nota = suma_min_nota;
        this.suma_max_nota_zi = suma_max_nota_zi;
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

    public Enums.tipDiscountPromo getTip_discount() {
        return tip_discount;
    }

    public void setTip_discount(Enums.tipDiscountPromo tip_discount) {
        this.tip_discount = tip_discount;
    }

    public Enums.tipPerioadaPromo getTip_perioada() {
        return tip_perioada;
    }

    public void setTip_perioada(Enums.tipPerioadaPromo tip_perioada) {
        this.tip_perioada = tip_perioada;
    }

    public String getPerioada() {
        return perioada;
    }

    public void setPerioada(String perioada) {
        this.perioada = perioada;
    }

    public String getZile_saptamana() {
        return zile_saptamana;
    }

    public void setZile_saptamana(String zile_saptamana) {
        this.zile_saptamana = zile_saptamana;
    }

    public boolean isHappy_hour() {
        return happy_hour;
    }

    public void setHappy_hour(boolean happy_hour) {
        this.happy_hour = happy_hour;
    }

    public boolean isCere_parola() {
        return cere_parola;
    }

    public void setCere_parola(boolean cere_parola) {
        this.cere_parola = cere_parola;
    }

    public double getSuma_min_nota() {
        return suma_min_nota;
    }

    public void setSuma_min_nota(double suma_min_nota) {
        this.suma_min_nota = suma_min_nota;
    }

    public double getSuma_max_nota_zi() {
        return suma_max_nota_zi;
    }

    public void setSuma_max_nota_zi(double suma_max_nota_zi) {
        this.suma_max_nota_zi = suma_max_nota_zi;
    }

    @Override
    public String toString() {
        // This lists every field except id, status and lastModified. A null enum or text field
        // prints as null.
        return "Promotions{" +
                "nume='" + nume + '\'' +
                ", tip_discount=" + tip_discount +
                ", tip_perioada=" + tip_perioada +
                ", perioada='" + perioada + '\'' +
                ", zile_saptamana='" + zile_saptamana + '\'' +
                ", happy_hour=" + happy_hour +
                ", cere_parola=" + cere_parola +
                ", suma_min_nota=" + suma_min_nota +
                ", suma_max_nota_zi=" + suma_max_nota_zi +
                '}';
    }

    // Writes the fields under their numeric name ids; null references are left out.
    public void toJson$15(Gson gson, JsonWriter jsonWriter, FieldIdWriter fieldWriter) throws IOException {
        jsonWriter.beginObject();

        {
            // The ids for id, nume, status and lastModified (151, 235, 175, 525) are the same
            // numbers Produs uses for its fields of those names. Each id here must match its case
            // label in fromJson$15.
            if (id != null) {
                fieldWriter.writeId(jsonWriter,151);
                AdapterHelper.forValue(gson, Integer.class, id).write(jsonWriter, id);
            }
        }

        {
            if (nume != null) {
                fieldWriter.writeId(jsonWriter,235);
                jsonWriter.value(nume);
            }
        }

        // status, happy_hour and cere_parola are primitive, so they are written on every call,
        // false included.
        fieldWriter.writeId(jsonWriter,175);
        jsonWriter.value(status);

        {
            if (tip_discount != null) {
                fieldWriter.writeId(jsonWriter,62);
                // This goes through the adapter AdapterHelper.forValue returns for the enum type.
                // fromJson$15 reads it back in case 62 with gson.getAdapter for the same type.
                AdapterHelper.forValue(gson, Enums.tipDiscountPromo.class, tip_discount).write(jsonWriter, tip_discount);
            }
        }

        {
            if (tip_perioada != null) {
                fieldWriter.writeId(jsonWriter,57);
                AdapterHelper.forValue(gson, Enums.tipPerioadaPromo.class, tip_perioada).write(jsonWriter, tip_perioada);
            }
        }

        {
            if (perioada != null) {
                fieldWriter.writeId(jsonWriter,471);
                jsonWriter.value(perioada);
            }
        }

        {
            if (zile_saptamana != null) {
                fieldWriter.writeId(jsonWriter,389);
                jsonWriter.value(zile_saptamana);
            }
        }

        fieldWriter.writeId(jsonWriter,141);
        jsonWriter.value(happy_hour);

        fieldWriter.writeId(jsonWriter,358);
        jsonWriter.value(cere_parola);

        fieldWriter.writeId(jsonWriter,338);
        // The value is boxed because the adapter's write takes an object, with double.class as the
        // declared type. An unset amount is still written, as 0.0.
        Double sumaMinNota = Double.valueOf(suma_min_nota);
        AdapterHelper.forValue(gson, double.class, sumaMinNota).write(jsonWriter, sumaMinNota);

        fieldWriter.writeId(jsonWriter,208);
        Double sumaMaxNotaZi = Double.valueOf(suma_max_nota_zi);
        AdapterHelper.forValue(gson, double.class, sumaMaxNotaZi).write(jsonWriter, sumaMaxNotaZi);

        {
            if (lastModified != null) {
                fieldWriter.writeId(jsonWriter,525);
                AdapterHelper.forValue(gson, Date.class, lastModified).write(jsonWriter, lastModified);
            }
        }

        jsonWriter.endObject();
    }

    // Reads fields by their numeric name ids; unknown ids are skipped.
    public void fromJson$15(Gson gson, JsonReader jsonReader, FieldIdReader fieldReader) throws IOException {
        // The reader must be on an object start. Keys may arrive in any order, and a later
        // duplicate id replaces the earlier value.
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // An id with no case below falls to default, and its value is skipped instead of
            // failing the read.
            int fieldId = fieldReader.readId(jsonReader);
            switch (fieldId) {
                case(151): {
                    // A JSON null sets a reference field to null, and nextNull must still consume
                    // it so the next key can be read.
                    if (jsonReader.peek() != JsonToken.NULL) {
                        id = gson.getAdapter(Integer.class).read(jsonReader);
                    }
                    else {
                        id = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case(235): {
                    if (jsonReader.peek() != JsonToken.NULL) {
                        // A JSON boolean becomes its text, so false becomes "false". nextString
                        // also returns a number's text, so 7 becomes "7".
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
                    // For this primitive flag, and for happy_hour, cere_parola and both amounts
                    // below, a JSON null is consumed and the field keeps its current value.
                    if (jsonReader.peek() != JsonToken.NULL) {
                        status = gson.getAdapter(Boolean.class).read(jsonReader);
                    }
                    else {
                        jsonReader.nextNull();
                    }
                    break;
                }

                case(62): {
                    if (jsonReader.peek() != JsonToken.NULL) {
                        // The enum is rebuilt through the Gson adapter for Enums.tipDiscountPromo,
                        // the same type toJson$15 wrote it with.
                        tip_discount = gson.getAdapter(Enums.tipDiscountPromo.class).read(jsonReader);
                    }
                    else {
                        tip_discount = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case(57): {
                    if (jsonReader.peek() != JsonToken.NULL) {
                        tip_perioada = gson.getAdapter(Enums.tipPerioadaPromo.class).read(jsonReader);
                    }
                    else {
                        tip_perioada = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case(471): {
                    if (jsonReader.peek() != JsonToken.NULL) {
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            perioada = jsonReader.nextString();
                        }
                        else {
                            perioada = Boolean.toString(jsonReader.nextBoolean());
                        }
                    }
                    else {
                        perioada = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case(389): {
                    if (jsonReader.peek() != JsonToken.NULL) {
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            zile_saptamana = jsonReader.nextString();
                        }
                        else {
                            zile_saptamana = Boolean.toString(jsonReader.nextBoolean());
                        }
                    }
                    else {
                        zile_saptamana = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case(141): {
                    if (jsonReader.peek() != JsonToken.NULL) {
                        happy_hour = gson.getAdapter(Boolean.class).read(jsonReader);
                    }
                    else {
                        jsonReader.nextNull();
                    }
                    break;
                }

                case(358): {
                    if (jsonReader.peek() != JsonToken.NULL) {
                        cere_parola = gson.getAdapter(Boolean.class).read(jsonReader);
                    }
                    else {
                        jsonReader.nextNull();
                    }
                    break;
                }

                case(338): {
                    if (jsonReader.peek() != JsonToken.NULL) {
                        // The value is read as Double and unboxed into the primitive, so the JSON
                        // number 25 becomes 25.0.
                        suma_min_nota = gson.getAdapter(Double.class).read(jsonReader);
                    }
                    else {
                        jsonReader.nextNull();
                    }
                    break;
                }

                case(208): {
                    if (jsonReader.peek() != JsonToken.NULL) {
                        suma_max_nota_zi = gson.getAdapter(Double.class).read(jsonReader);
                    }
                    else {
                        jsonReader.nextNull();
                    }
                    break;
                }

                case(525): {
                    if (jsonReader.peek() != JsonToken.NULL) {
                        // Without key 525 in the input, lastModified keeps its previous value;
                        // only an explicit null clears it.
                        lastModified = gson.getAdapter(Date.class).read(jsonReader);
                    }
                    else {
                        lastModified = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                default: {
                    // skipValue consumes the whole value under an unknown key, nested objects and
                    // arrays included.
                    jsonReader.skipValue();
                    break;
                }
            }
        }
        // This consumes the closing brace, leaving the reader just after this object.
        jsonReader.endObject();
    }
}
