/*
 * Holds a unit code and its display name, and maps them to and from a JSON object keyed by numeric
 * ids through FieldIdWriter on output and FieldIdReader on input. Both String fields are written
 * in declaration order and read in any order, and unknown ids are skipped.
 */
package ro.ixsanix.restaurant.modules.erpsapbyrpss.import2;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.FieldIdReader;
import unnamed.FieldIdWriter;

public class ErpSapByRpssUnit implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    private String UNIT = "BUC";
    private String UNIT_NAME = "";

    /**
     * Keeps the initial values, so UNIT stays "BUC" until changed.
     */
    public ErpSapByRpssUnit()
    {
    }

    /**
     * Only UNIT comes from the argument. UNIT_NAME keeps its initial value, and a null argument
     * leaves UNIT null.
     */
    public ErpSapByRpssUnit(String uom)
    {
        this.UNIT = uom;
    }

    public String getUNIT()
    {
        return UNIT;
    }

    public void setUNIT(String Value)
    {
        this.UNIT = Value;
    }
    public String getUNIT_NAME()
    {
        return UNIT_NAME;
    }

    public void setUNIT_NAME(String Value)
    {
        this.UNIT_NAME = Value;
    }

    @Override
    public String toString() {
        return UNIT;
    }

    public void toJson$3(Gson gson, JsonWriter jsonWriter, FieldIdWriter fieldNameWriter) throws java.io.IOException {
        jsonWriter.beginObject();

        // a field is skipped only when it refers back to this object, as in Gson's reflective adapter
        if (this != (Object) UNIT) {
            fieldNameWriter.writeId(jsonWriter, 232);
            jsonWriter.value(UNIT);
        }
        if (this != (Object) UNIT_NAME) {
            fieldNameWriter.writeId(jsonWriter, 535);
            jsonWriter.value(UNIT_NAME);
        }

        jsonWriter.endObject();
    }

    /**
     * Updates this instance in place. A JSON null sets either field to null, and a boolean is
     * stored as "true" or "false".
     */
    public void fromJson$3(Gson gson, JsonReader jsonReader, FieldIdReader fieldIdReader) throws java.io.IOException {
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            final int id = fieldIdReader.readId(jsonReader);
            final boolean isNotNull = jsonReader.peek() != JsonToken.NULL;
            switch (id) {
                case 232: 
                    if (isNotNull) {
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            this.UNIT = jsonReader.nextString();
                        } else {
                            this.UNIT = Boolean.toString(jsonReader.nextBoolean());
                        }
                    } else {
                        this.UNIT = null;
                        jsonReader.nextNull();
                    }
                    continue;
                case 535: 
                    if (isNotNull) {
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            this.UNIT_NAME = jsonReader.nextString();
                        } else {
                            this.UNIT_NAME = Boolean.toString(jsonReader.nextBoolean());
                        }
                    } else {
                        this.UNIT_NAME = null;
                        jsonReader.nextNull();
                    }
                    continue;
                default: 
                    // Unknown ids are consumed with skipValue, so the next key is read correctly.
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
    }
}

// vim:ts=4:sts=4:sw=4:expandtab
