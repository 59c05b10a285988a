/*
 * Holds a product record with five String fields, a boxed Double and two nested lists of
 * ErpSapByRpssEanCode and ErpSapByRpssPrice. It maps the record to and from a JSON object keyed by
 * numeric field ids. toJson$69 writes the fields in declaration order, while fromJson$69 accepts
 * them in any order and skips unknown ids. The lists are written and read through the Gson
 * adapters found via EanCodeListTypeToken and PriceListTypeToken. Every field, COTA_TVA included,
 * becomes null on an explicit JSON null, while omitted ids keep their initial values.
 */
package ro.ixsanix.restaurant.modules.erpsapbyrpss.import2;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.AdapterHelper;
import unnamed.EanCodeListTypeToken;
import unnamed.FieldIdReader;
import unnamed.FieldIdWriter;
import unnamed.PriceListTypeToken;

/**
 * The list getters return the stored lists themselves, so a caller who edits a returned list
 * changes this object.
 */
public class ErpSapByRpssProduct implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    private String PRODUCT_CODE = "3710000030";
    private String PRODUCT_NAME = "TEST MARFA 30";
    private String MAIN_UNIT = "BUC";
    private String PRODUCT_TYPE = "HAWA";
    private String CATEGORY_CODE = "L001";
    /**
     * Boxed, unlike the doubles in ErpSapByRpssPrice, so it can hold null after a JSON null is
     * read.
     */
    private Double COTA_TVA = 19d;
    /**
     * Both lists start as null, not empty. Code that iterates them must check for null unless they
     * were set or read from input.
     */
    private List<ErpSapByRpssEanCode> EAN13 = null;
    private List<ErpSapByRpssPrice> PRICES = null;

    public String getPRODUCT_CODE()
    {
        return PRODUCT_CODE;
    }

    public void setPRODUCT_CODE(String Value)
    {
        this.PRODUCT_CODE = Value;
    }
    public String getPRODUCT_NAME()
    {
        return PRODUCT_NAME;
    }

    public void setPRODUCT_NAME(String Value)
    {
        this.PRODUCT_NAME = Value;
    }
    public String getMAIN_UNIT()
    {
        return MAIN_UNIT;
    }

    public void setMAIN_UNIT(String Value)
    {
        this.MAIN_UNIT = Value;
    }
    public String getPRODUCT_TYPE()
    {
        return PRODUCT_TYPE;
    }

    public void setPRODUCT_TYPE(String Value)
    {
        this.PRODUCT_TYPE = Value;
    }
    public String getCATEGORY_CODE()
    {
        return CATEGORY_CODE;
    }

    public void setCATEGORY_CODE(String Value)
    {
        this.CATEGORY_CODE = Value;
    }
    public Double getCOTA_TVA()
    {
        return COTA_TVA;
    }

    public void setCOTA_TVA(Double Value)
    {
        this.COTA_TVA = Value;
    }
    public List<ErpSapByRpssEanCode> getEAN13()
    {
        return EAN13;
    }

    public void setEAN13(List<ErpSapByRpssEanCode> Value)
    {
        this.EAN13 = Value;
    }
    public List<ErpSapByRpssPrice> getPRICES()
    {
        return PRICES;
    }

    public void setPRICES(List<ErpSapByRpssPrice> Value)
    {
        this.PRICES = Value;
    }

    /**
     * Emits the product as one JSON object. Each id written here has to match a case in
     * fromJson$69 for the value to be read back.
     */
    public void toJson$69(Gson gson, JsonWriter jsonWriter, FieldIdWriter fieldNameWriter) throws java.io.IOException {
        jsonWriter.beginObject();

        // a field is skipped only when it refers back to this object, as in Gson's reflective adapter
        if (this != (Object) PRODUCT_CODE) {
            fieldNameWriter.writeId(jsonWriter, 414);
            jsonWriter.value(PRODUCT_CODE);
        }
        if (this != (Object) PRODUCT_NAME) {
            fieldNameWriter.writeId(jsonWriter, 515);
            jsonWriter.value(PRODUCT_NAME);
        }
        if (this != (Object) MAIN_UNIT) {
            fieldNameWriter.writeId(jsonWriter, 100);
            jsonWriter.value(MAIN_UNIT);
        }
        if (this != (Object) PRODUCT_TYPE) {
            fieldNameWriter.writeId(jsonWriter, 132);
            jsonWriter.value(PRODUCT_TYPE);
        }
        if (this != (Object) CATEGORY_CODE) {
            fieldNameWriter.writeId(jsonWriter, 422);
            jsonWriter.value(CATEGORY_CODE);
        }

        if (this != (Object) COTA_TVA) {
            fieldNameWriter.writeId(jsonWriter, 349);
            // Written through the adapter AdapterHelper selects for the boxed Double type and this
            // value, which may be null.
            AdapterHelper.forValue(gson, Double.class, COTA_TVA).write(jsonWriter, COTA_TVA);
        }
        if (this != (Object) EAN13) {
            fieldNameWriter.writeId(jsonWriter, 438);
            // The type token carries the list's element type, which a raw List class could not, so
            // Gson can pick an element adapter. A new token is built on each call.
            AdapterHelper.forValue(gson, new EanCodeListTypeToken(), EAN13).write(jsonWriter, EAN13);
        }
        if (this != (Object) PRICES) {
            fieldNameWriter.writeId(jsonWriter, 196);
            AdapterHelper.forValue(gson, new PriceListTypeToken(), PRICES).write(jsonWriter, PRICES);
        }

        jsonWriter.endObject();
    }

    /**
     * Fills this instance in place from one JSON object. The cases are ordered by id rather than
     * by field, and the order of keys in the input does not matter.
     */
    public void fromJson$69(Gson gson, JsonReader jsonReader, FieldIdReader fieldIdReader) throws java.io.IOException {
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            final int id = fieldIdReader.readId(jsonReader);
            // Computed once per key, before the switch, on the value that follows the id.
            final boolean isNotNull = jsonReader.peek() != JsonToken.NULL;
            switch (id) {
                case 100: 
                    if (isNotNull) {
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            this.MAIN_UNIT = jsonReader.nextString();
                        } else {
                            this.MAIN_UNIT = Boolean.toString(jsonReader.nextBoolean());
                        }
                    } else {
                        this.MAIN_UNIT = null;
                        jsonReader.nextNull();
                    }
                    continue;
                case 132: 
                    if (isNotNull) {
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            this.PRODUCT_TYPE = jsonReader.nextString();
                        } else {
                            this.PRODUCT_TYPE = Boolean.toString(jsonReader.nextBoolean());
                        }
                    } else {
                        this.PRODUCT_TYPE = null;
                        jsonReader.nextNull();
                    }
                    continue;
                // A non-null value is read by the list adapter, which expects a JSON array. The
                // list it returns replaces any existing list rather than being merged into it.
                case 196: 
                    if (isNotNull) {
                        List<ErpSapByRpssPrice> privatePRICES = gson.getAdapter(new PriceListTypeToken()).read(jsonReader);
                        this.PRICES = privatePRICES;
                    } else {
                        this.PRICES = null;
                        jsonReader.nextNull();
                    }
                    continue;
                case 349: 
                    if (isNotNull) {
                        // Read as a boxed Double, so nothing is unboxed and the null branch can
                        // store null.
                        Double privateCOTA_TVA = gson.getAdapter(Double.class).read(jsonReader);
                        this.COTA_TVA = privateCOTA_TVA;
                    } else {
                        this.COTA_TVA = null;
                        jsonReader.nextNull();
                    }
                    continue;
                case 414: 
                    if (isNotNull) {
                        // A boolean token is stored as its text, so true becomes "true". A JSON
                        // number goes through nextString and keeps its digits, so 3710000030 is
                        // stored as "3710000030".
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            this.PRODUCT_CODE = jsonReader.nextString();
                        } else {
                            this.PRODUCT_CODE = Boolean.toString(jsonReader.nextBoolean());
                        }
                    } else {
                        this.PRODUCT_CODE = null;
                        jsonReader.nextNull();
                    }
                    continue;
                case 422: 
                    if (isNotNull) {
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            this.CATEGORY_CODE = jsonReader.nextString();
                        } else {
                            this.CATEGORY_CODE = Boolean.toString(jsonReader.nextBoolean());
                        }
                    } else {
                        this.CATEGORY_CODE = null;
                        jsonReader.nextNull();
                    }
                    continue;
                case 438: 
                    if (isNotNull) {
                        // Replaces EAN13 with the list the adapter builds from the array. Elements
                        // are produced by whatever adapter Gson has for ErpSapByRpssEanCode.
                        List<ErpSapByRpssEanCode> privateEAN13 = gson.getAdapter(new EanCodeListTypeToken()).read(jsonReader);
                        this.EAN13 = privateEAN13;
                    } else {
                        this.EAN13 = null;
                        jsonReader.nextNull();
                    }
                    continue;
                case 515: 
                    if (isNotNull) {
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            this.PRODUCT_NAME = jsonReader.nextString();
                        } else {
                            this.PRODUCT_NAME = Boolean.toString(jsonReader.nextBoolean());
                        }
                    } else {
                        this.PRODUCT_NAME = null;
                        jsonReader.nextNull();
                    }
                    continue;
                default: 
                    // Skips the value of any id not handled above, including a whole nested array
                    // or object, which keeps the reader aligned on the next key.
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
    }
}

// vim:ts=4:sts=4:sw=4:expandtab
