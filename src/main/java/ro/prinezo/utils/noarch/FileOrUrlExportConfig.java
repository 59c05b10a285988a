/*
 * Holds settings for exporting to an upload URL or a local file: a date format, request
 * properties, and lists of allowed message and recommended-action types. It converts these to and
 * from a JSON object keyed by numeric field ids. uploadURL, localFilename and dateFormat have no
 * setters, so within this class only fromJson$55 assigns them. toJson$55 writes all six fields in
 * a fixed order, and fromJson$55 accepts them in any order, both using the id pairing in the
 * Javadoc.
 */
package ro.prinezo.utils.noarch;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import unnamed.AdapterHelper;
import unnamed.FieldIdReader;
import unnamed.FieldIdWriter;
import unnamed.ActionTypeListTypeToken;
import unnamed.MessageTypeListTypeToken;
import unnamed.StringMapTypeToken;

public class FileOrUrlExportConfig implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    private String uploadURL;
    private String localFilename;
    private String dateFormat;
    /**
     * Stays null until set or read from JSON, so callers of getRequestProperties must handle null.
     */
    private Map<String, String> requestProperties;

    public String getUploadURL() {
        return uploadURL;
    }

    public String getLocalFilename() {
        return localFilename;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public Map<String, String> getRequestProperties() {
        return requestProperties;
    }

    public void setRequestProperties(Map<String, String> requestProperties) {
        this.requestProperties = requestProperties;
    }

    /**
     * Both lists are public, so code outside this class can replace them directly as well as
     * through fromJson$55. The getters return the same list objects.
     */
    public List<String> allowedMessagesTypes;
    public List<String> allowedRecommendedActionTypes;

    public List<String> getAllowedMessagesTypes() {
        return allowedMessagesTypes;
    }

    public List<String> getAllowedRecommendedActionTypes() {
        return allowedRecommendedActionTypes;
    }

    /**
     * Prints every field, including the whole request properties map. A null string shows inside
     * its quotes as the word null; for example, uploadURL null gives uploadURL='null'.
     */
    @Override
    public String toString() {
        return "FileOrUrlExportConfig{" +
                "uploadURL='" + uploadURL + '\'' +
                ", localFilename='" + localFilename + '\'' +
                ", dateFormat='" + dateFormat + '\'' +
                ", requestProperties=" + requestProperties +
                ", allowedMessagesTypes=" + allowedMessagesTypes +
                ", allowedRecommendedActionTypes=" + allowedRecommendedActionTypes +
                '}';
    }

    public FileOrUrlExportConfig() {
    }

    /**
     * Field numbers:
     * 341 - uploadURL
     * 130 - localFilename
     * 2 - dateFormat
     * 142 - requestProperties
     * 259 - allowedMessagesTypes
     * 484 - allowedRecommendedActionTypes
     */
    public void toJson$55(final Gson gson, JsonWriter out, FieldIdWriter fieldWriter) throws IOException {
        out.beginObject();
        {
            // Every field is handed to the writer, null values included
            fieldWriter.writeId(out, 341);
            // Strings are written with JsonWriter.value, which writes a JSON null for a null
            // field; the NULL check on read turns it back into null.
            out.value((this.uploadURL));
            fieldWriter.writeId(out, 130);
            out.value((this.localFilename));
            fieldWriter.writeId(out, 2);
            out.value((this.dateFormat));
            fieldWriter.writeId(out, 142);
            // TypeToken instances carry the generic Map and List types that a class literal
            // cannot, and the same tokens are used on read so both directions agree.
            AdapterHelper.forValue(gson, new StringMapTypeToken(), this.requestProperties).write(out, (this.requestProperties));
            fieldWriter.writeId(out, 259);
            AdapterHelper.forValue(gson, new MessageTypeListTypeToken(), this.allowedMessagesTypes).write(out, (this.allowedMessagesTypes));
            fieldWriter.writeId(out, 484);
            AdapterHelper.forValue(gson, new ActionTypeListTypeToken(), this.allowedRecommendedActionTypes).write(out, (this.allowedRecommendedActionTypes));
        }
        out.endObject();
    }

    public void fromJson$55(final Gson gson, JsonReader in, FieldIdReader fieldReader) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            // Ids may come in any order. A missing id leaves its field unchanged, and a repeated
            // id overwrites the earlier value.
            switch (fieldReader.readId(in)) {
                case 341:
                    if ((in.peek() != JsonToken.NULL)) {
                        // nextString throws on a boolean token, so booleans are turned into text;
                        // for example, dateFormat given as true becomes "true". A number token is
                        // returned as its digits.
                        if ((in.peek() != JsonToken.BOOLEAN)) {
                            this.uploadURL = in.nextString();
                        } else {
                            this.uploadURL = Boolean.toString(in.nextBoolean());
                        }
                    } else {
                        this.uploadURL = (null);
                        // nextNull consumes the null token so the reader moves on to the next id.
                        in.nextNull();
                    }
                    continue;
                case 130:
                    if ((in.peek() != JsonToken.NULL)) {
                        if ((in.peek() != JsonToken.BOOLEAN)) {
                            this.localFilename = in.nextString();
                        } else {
                            this.localFilename = Boolean.toString(in.nextBoolean());
                        }
                    } else {
                        this.localFilename = (null);
                        in.nextNull();
                    }
                    continue;
                case 2:
                    if ((in.peek() != JsonToken.NULL)) {
                        if ((in.peek() != JsonToken.BOOLEAN)) {
                            this.dateFormat = in.nextString();
                        } else {
                            this.dateFormat = Boolean.toString(in.nextBoolean());
                        }
                    } else {
                        this.dateFormat = (null);
                        in.nextNull();
                    }
                    continue;
                case 142:
                    if ((in.peek() != JsonToken.NULL)) {
                        // The map read replaces the whole field; it is not merged into any map
                        // already set with setRequestProperties.
                        this.requestProperties = gson.getAdapter(new StringMapTypeToken()).read(in);
                    } else {
                        this.requestProperties = (null);
                        in.nextNull();
                    }
                    continue;
                case 259:
                    if ((in.peek() != JsonToken.NULL)) {
                        // A JSON array here replaces the current list; a JSON null sets it to
                        // null, unlike a missing id, which keeps the old list.
                        this.allowedMessagesTypes = gson.getAdapter(new MessageTypeListTypeToken()).read(in);
                    } else {
                        this.allowedMessagesTypes = (null);
                        in.nextNull();
                    }
                    continue;
                case 484:
                    if ((in.peek() != JsonToken.NULL)) {
                        this.allowedRecommendedActionTypes = gson.getAdapter(new ActionTypeListTypeToken()).read(in);
                    } else {
                        this.allowedRecommendedActionTypes = (null);
                        in.nextNull();
                    }
                    continue;
                default:
                    // Unknown ids have their whole value skipped, so later known fields are still
                    // read.
                    in.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader after this object.
        in.endObject();
    }
}
