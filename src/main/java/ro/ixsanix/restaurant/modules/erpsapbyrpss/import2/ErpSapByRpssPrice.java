/*
 * Holds one price record of five doubles, three Strings and an int, and reads and writes it as a
 * JSON object whose keys are numeric ids handled by the FieldIdWriter and FieldIdReader passed in.
 * toJson$29 writes every field in declaration order. fromJson$29 accepts the keys in any order,
 * dispatches on the id and skips ids it does not know. Field initializers remain the values for
 * any id the input omits, since reading only overwrites fields whose ids appear. A JSON null
 * clears a String field but leaves a double or int field as it was.
 */
package ro.ixsanix.restaurant.modules.erpsapbyrpss.import2;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.AdapterHelper;
import unnamed.FieldIdReader;
import unnamed.FieldIdWriter;

/**
 * Instances are plain mutable holders: the setters do no checking, so any value, including null
 * for the String fields, passes straight through to toJson$29.
 */
public class ErpSapByRpssPrice implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    /**
     * These initial values survive fromJson$29 for any id that is missing or sent as null, because
     * the double and int cases assign only on a non-null value.
     */
    private double VALOARE_PRET = 19.82;
    private double NUMITOR = 0;
    private double NUMARATOR = 0;
    private double CURS = 4.95599;
    private double RATA = 4d;
    /**
     * Unlike the primitive fields, the String fields are set to null when the input holds an
     * explicit JSON null.
     */
    private String MONEDA_PRET = "RON";
    private String MONEDA_RATA = "EUR";
    private String UM_RATA = "BUC";
    private int UNITATE_RATA = 1;

    public double getVALOARE_PRET()
    {
        return VALOARE_PRET;
    }

    public void setVALOARE_PRET(double Value)
    {
        this.VALOARE_PRET = Value;
    }
    public double getNUMITOR()
    {
        return NUMITOR;
    }

    public void setNUMITOR(double Value)
    {
        this.NUMITOR = Value;
    }
    public double getNUMARATOR()
    {
        return NUMARATOR;
    }

    public void setNUMARATOR(double Value)
    {
        this.NUMARATOR = Value;
    }
    public double getCURS()
    {
        return CURS;
    }

    public void setCURS(double Value)
    {
        this.CURS = Value;
    }
    public double getRATA()
    {
        return RATA;
    }

    public void setRATA(double Value)
    {
        this.RATA = Value;
    }
    public String getMONEDA_PRET()
    {
        return MONEDA_PRET;
    }

    public void setMONEDA_PRET(String Value)
    {
        this.MONEDA_PRET = Value;
    }
    public String getMONEDA_RATA()
    {
        return MONEDA_RATA;
    }

    public void setMONEDA_RATA(String Value)
    {
        this.MONEDA_RATA = Value;
    }
    public String getUM_RATA()
    {
        return UM_RATA;
    }

    public void setUM_RATA(String Value)
    {
        this.UM_RATA = Value;
    }
    public int getUNITATE_RATA()
    {
        return UNITATE_RATA;
    }

    public void setUNITATE_RATA(int Value)
    {
        this.UNITATE_RATA = Value;
    }

    /**
     * Writes the fields as one JSON object, each preceded by its id from fieldNameWriter. Every id
     * here must match a case label in fromJson$29, or on reading back the value would fall into
     * the default branch and be skipped.
     */
    public void toJson$29(Gson gson, JsonWriter jsonWriter, FieldIdWriter fieldNameWriter) throws java.io.IOException {
        jsonWriter.beginObject();

        fieldNameWriter.writeId(jsonWriter, 485);
        // Each double goes through the adapter that AdapterHelper returns for the primitive double
        // type and the current value, so Gson's own number handling applies.
        AdapterHelper.forValue(gson, Double.TYPE, VALOARE_PRET).write(jsonWriter, VALOARE_PRET);

        fieldNameWriter.writeId(jsonWriter, 423);
        AdapterHelper.forValue(gson, Double.TYPE, NUMITOR).write(jsonWriter, NUMITOR);

        fieldNameWriter.writeId(jsonWriter, 70);
        AdapterHelper.forValue(gson, Double.TYPE, NUMARATOR).write(jsonWriter, NUMARATOR);

        fieldNameWriter.writeId(jsonWriter, 294);
        AdapterHelper.forValue(gson, Double.TYPE, CURS).write(jsonWriter, CURS);

        fieldNameWriter.writeId(jsonWriter, 137);
        AdapterHelper.forValue(gson, Double.TYPE, RATA).write(jsonWriter, RATA);

        // a field is skipped only when it refers back to this object, as in Gson's reflective adapter
        if (this != (Object) MONEDA_PRET) {
            fieldNameWriter.writeId(jsonWriter, 380);
            jsonWriter.value(MONEDA_PRET);
        }
        if (this != (Object) MONEDA_RATA) {
            fieldNameWriter.writeId(jsonWriter, 418);
            jsonWriter.value(MONEDA_RATA);
        }
        if (this != (Object) UM_RATA) {
            fieldNameWriter.writeId(jsonWriter, 416);
            jsonWriter.value(UM_RATA);
        }

        fieldNameWriter.writeId(jsonWriter, 267);
        // Boxing to Integer sends the int through JsonWriter's Number overload, so the default of
        // 1 is written as 1.
        jsonWriter.value(Integer.valueOf(UNITATE_RATA));

        jsonWriter.endObject();
    }

    /**
     * Reads one JSON object into this instance, updating it in place rather than building a new
     * one. The reader must be positioned at the start of an object, or Gson's beginObject throws.
     */
    public void fromJson$29(Gson gson, JsonReader jsonReader, FieldIdReader fieldIdReader) throws java.io.IOException {
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // After readId the reader is expected to sit on the value, so the peek below tests
            // that value, not the key, for null.
            final int id = fieldIdReader.readId(jsonReader);
            final boolean isNotNull = jsonReader.peek() != JsonToken.NULL;
            switch (id) {
                // Double values are read with Gson's Double adapter and unboxed into the primitive
                // field. On null the field keeps its prior value: for example, a null under id 485
                // leaves VALOARE_PRET at 19.82 on a fresh instance.
                case 485: 
                    if (isNotNull) {
                        Double privateVALOARE_PRET = gson.getAdapter(Double.class).read(jsonReader);
                        this.VALOARE_PRET = privateVALOARE_PRET;
                    } else {
                        jsonReader.nextNull();
                    }
                    continue;
                case 423: 
                    if (isNotNull) {
                        Double privateNUMITOR = gson.getAdapter(Double.class).read(jsonReader);
                        this.NUMITOR = privateNUMITOR;
                    } else {
                        jsonReader.nextNull();
                    }
                    continue;
                case 70: 
                    if (isNotNull) {
                        Double privateNUMARATOR = gson.getAdapter(Double.class).read(jsonReader);
                        this.NUMARATOR = privateNUMARATOR;
                    } else {
                        jsonReader.nextNull();
                    }
                    continue;
                case 294: 
                    if (isNotNull) {
                        Double privateCURS = gson.getAdapter(Double.class).read(jsonReader);
                        this.CURS = privateCURS;
                    } else {
                        jsonReader.nextNull();
                    }
                    continue;
                case 137: 
                    if (isNotNull) {
                        Double privateRATA = gson.getAdapter(Double.class).read(jsonReader);
                        this.RATA = privateRATA;
                    } else {
                        jsonReader.nextNull();
                    }
                    continue;
                case 380: 
                    if (isNotNull) {
                        // A boolean token is stored as the text "true" or "false". Any other token
                        // goes to nextString, which in Gson also accepts numbers, so a JSON 4 is
                        // stored as "4".
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            this.MONEDA_PRET = jsonReader.nextString();
                        } else {
                            this.MONEDA_PRET = Boolean.toString(jsonReader.nextBoolean());
                        }
                    } else {
                        this.MONEDA_PRET = null;
                        jsonReader.nextNull();
                    }
                    continue;
                case 418: 
                    if (isNotNull) {
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            this.MONEDA_RATA = jsonReader.nextString();
                        } else {
                            this.MONEDA_RATA = Boolean.toString(jsonReader.nextBoolean());
                        }
                    } else {
                        this.MONEDA_RATA = null;
                        jsonReader.nextNull();
                    }
                    continue;
                case 416: 
                    if (isNotNull) {
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            this.UM_RATA = jsonReader.nextString();
                        } else {
                            this.UM_RATA = Boolean.toString(jsonReader.nextBoolean());
                        }
                    } else {
                        this.UM_RATA = null;
                        jsonReader.nextNull();
                    }
                    continue;
                case 267: 
                    if (isNotNull) {
                        try {
                            // nextInt rejects a number with a fraction, such as 1.5, by throwing
                            // NumberFormatException. It is rethrown as JsonSyntaxException so
                            // callers get Gson's usual parse error type.
                            this.UNITATE_RATA = jsonReader.nextInt();
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    } else {
                        jsonReader.nextNull();
                    }
                    continue;
                default: 
                    // An unknown id is skipped together with its whole value, nested objects
                    // included, so the loop stays on the next key and input with extra fields
                    // still loads.
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
    }
}

// vim:ts=4:sts=4:sw=4:expandtab
