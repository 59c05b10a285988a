/*
 * Maps a row of the ORMLite table "files", which keeps raw bytes in a BYTE_ARRAY column along with
 * a status flag and a string key. toJson and fromJson convert those four fields to and from JSON,
 * each under an integer key the two methods share. fromJson skips any key it does not store.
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
import java.util.Arrays;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.AdapterHelper;
import com.j256.ormlite.table.DatabaseTable;
import unnamed.FieldIdReader;
import unnamed.FieldIdWriter;

@DatabaseTable(tableName = "files")
public class Files implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    /**
     * Column names for queries; ORMLite's default naming makes each one match its Java field name.
     */
    public static final String ID = "id";
    public static final String KEY = "key";

    @DatabaseField(generatedId = true, unique = true)
    private Integer id;

    @DatabaseField
    private boolean status;

    /**
     * Stored as raw bytes. getBlob and setBlob pass this same array reference in and out, so a
     * change made to the array through either one shows up in this object.
     */
    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    private byte[] blob;

    /**
     * There is no getter, so the value leaves the object only through the database column and
     * toJson.
     */
    @DatabaseField
    private String key;


    public Files () {
    }

    public Files(boolean status, byte[] blob) {
        this.status = status;
        this.blob = blob;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public byte[] getBlob() {
        return blob;
    }

    public void setBlob(byte[] blob) {
        this.blob = blob;
    }

    public void setKey(String hashKey) {
        key = hashKey;
    }

    /**
     * Prints every byte of blob, so the text grows with the file size; id, status and key are left
     * out.
     */
    @Override
    public String toString() {
        return "Files{" +
                "blob=" + Arrays.toString(blob) +
                '}';
    }


    // Each field is written unless it refers back to this same object.
    public void toJson(Gson gson, JsonWriter writer, FieldIdWriter helper) throws IOException {
        // Unlike id and key, status and blob are written with no guard, and a null blob is handed
        // to the byte[] adapter as it is.
        writer.beginObject();
        if (this != (Object) id) {
            helper.writeId(writer, 151);
            AdapterHelper.forValue(gson, Integer.class, id).write(writer, id);
        }
        helper.writeId(writer, 175);
        writer.value(status);
        helper.writeId(writer, 522);
        AdapterHelper.forValue(gson, byte[].class, blob).write(writer, blob);
        if (this != (Object) key) {
            helper.writeId(writer, 325);
            writer.value(key);
        }
        writer.endObject();
    }



    public void fromJson(Gson gson, JsonReader reader, FieldIdReader helper) throws IOException {
        // A key that is absent keeps the field's current value, and a key that is repeated
        // overwrites it.
        reader.beginObject();
        while (reader.hasNext()) {
            switch (helper.readId(reader)) {
                // These keys are consumed and dropped, exactly as in the default branch.
                case 153:
                case 306:
                    reader.skipValue();
                    break;
                case 151:
                    if (reader.peek() != JsonToken.NULL) {
                        id = gson.getAdapter(Integer.class).read(reader);
                    } else {
                        id = null;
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
                case 522:
                    if (reader.peek() != JsonToken.NULL) {
                        blob = gson.getAdapter(byte[].class).read(reader);
                    } else {
                        blob = null;
                        reader.nextNull();
                    }
                    break;
                case 325:
                    // Strings and numbers become text through nextString, and a JSON boolean
                    // becomes "true" or "false".
                    if (reader.peek() != JsonToken.NULL) {
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            key = reader.nextString();
                        } else {
                            key = Boolean.toString(reader.nextBoolean());
                        }
                    } else {
                        key = null;
                        reader.nextNull();
                    }
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
    }
}
