/*
 * Holds the data sent in a license beacon (installation and reseller ids, a license request, its
 * type and a map of system info) and converts it to and from a JSON object whose keys are numeric
 * field ids rather than property names. toJson$59 writes all five fields in a fixed order, each
 * preceded by its id through the FieldIdWriter. fromJson$59 reads ids through the FieldIdReader in
 * whatever order they arrive and assigns the matching field. The two methods share only the
 * id-to-field pairing listed in their Javadoc, so a changed id must be changed in both.
 */
package ro.prinezo.licensing.noarch.v2024;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.AdapterHelper;
import unnamed.FieldIdReader;
import unnamed.FieldIdWriter;
import unnamed.LicenseRequest;
import unnamed.SystemInfoKey;
import unnamed.SystemInfoTypeToken;

public class LicenseBeacon implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    private UUID installId;
    private UUID resellerId;

    public UUID getInstallId() {
        return installId;
    }

    public void setInstallId(UUID installId) {
        this.installId = installId;
    }

    /**
     * Starts as an empty HashMap, so a beacon read from JSON without id 166 still has a non-null
     * map. The setter stores the caller's map reference, so later changes by the caller show
     * through here.
     */
    private Map<SystemInfoKey, String> systemInfo = new HashMap<>();

    public void setSystemInfo(Map<SystemInfoKey, String> systemInfo) {
        this.systemInfo = systemInfo;
    }

    private LicenseRequest licenseRequest;

    public void setLicenseRequest(LicenseRequest licenseRequest) {
        this.licenseRequest = licenseRequest;
    }

    LicenseRequestType licenseRequestType;

    public LicenseRequestType getLicenseRequestType() {
        return licenseRequestType;
    }

    public void setLicenseRequestType(LicenseRequestType licenseRequestType) {
        this.licenseRequestType = licenseRequestType;
    }

    public LicenseBeacon() {
    }

    public UUID getResellerId() {
        return resellerId;
    }

    public void setResellerId(UUID resellerId) {
        this.resellerId = resellerId;
    }

    /**
     * Field numbers:
     * 238 - installId
     * 427 - resellerId
     * 124 - licenseRequest
     * 279 - licenseRequestType
     * 166 - systemInfo
     */
    public void toJson$59(final Gson gson, JsonWriter out, FieldIdWriter fieldWriter) throws IOException {
        out.beginObject();
        {
            // Every field is handed to the writer, null values included
            fieldWriter.writeId(out, 238);
            // The adapter is picked by AdapterHelper from the declared type and the current value,
            // and write is called even when the value is null.
            AdapterHelper.forValue(gson, UUID.class, this.installId).write(out, (this.installId));
            fieldWriter.writeId(out, 427);
            AdapterHelper.forValue(gson, UUID.class, this.resellerId).write(out, (this.resellerId));
            fieldWriter.writeId(out, 124);
            AdapterHelper.forValue(gson, LicenseRequest.class, this.licenseRequest).write(out, (this.licenseRequest));
            fieldWriter.writeId(out, 279);
            AdapterHelper.forValue(gson, LicenseRequestType.class, this.licenseRequestType).write(out, (this.licenseRequestType));
            fieldWriter.writeId(out, 166);
            // The map type is passed as a SystemInfoTypeToken instance because a class literal
            // cannot carry the Map's type arguments.
            AdapterHelper.forValue(gson, new SystemInfoTypeToken(), this.systemInfo).write(out, (this.systemInfo));
        }
        out.endObject();
    }

    public void fromJson$59(final Gson gson, JsonReader in, FieldIdReader fieldReader) throws IOException {
        // beginObject requires the next token to open an object, and Gson throws otherwise before
        // any field is changed.
        in.beginObject();
        while (in.hasNext()) {
            // Ids may come in any order. A field whose id never appears keeps its current value,
            // and a repeated id overwrites the earlier one; for example, 238 seen twice leaves
            // installId holding the second UUID.
            switch (fieldReader.readId(in)) {
                case 238:
                    // A JSON null is consumed with nextNull instead of being handed to the
                    // adapter; without that call the reader would not move past the null token.
                    if ((in.peek() != JsonToken.NULL)) {
                        this.installId = gson.getAdapter(UUID.class).read(in);
                    } else {
                        this.installId = (null);
                        in.nextNull();
                    }
                    // continue returns to the while loop to read the next id.
                    continue;
                case 427:
                    if ((in.peek() != JsonToken.NULL)) {
                        this.resellerId = gson.getAdapter(UUID.class).read(in);
                    } else {
                        this.resellerId = (null);
                        in.nextNull();
                    }
                    continue;
                case 124:
                    if ((in.peek() != JsonToken.NULL)) {
                        this.licenseRequest = gson.getAdapter(LicenseRequest.class).read(in);
                    } else {
                        this.licenseRequest = (null);
                        in.nextNull();
                    }
                    continue;
                case 279:
                    if ((in.peek() != JsonToken.NULL)) {
                        this.licenseRequestType = gson.getAdapter(LicenseRequestType.class).read(in);
                    } else {
                        this.licenseRequestType = (null);
                        in.nextNull();
                    }
                    continue;
                case 166:
                    if ((in.peek() != JsonToken.NULL)) {
                        this.systemInfo = gson.getAdapter(new SystemInfoTypeToken()).read(in);
                    } else {
                        this.systemInfo = (null);
                        in.nextNull();
                    }
                    continue;
                default:
                    // An unknown id has its whole value skipped, nested objects and arrays
                    // included, so the fields after it can still be read.
                    in.skipValue();
            }
        }
        // Consumes the closing brace, which leaves the reader just past this object for the
        // caller.
        in.endObject();
    }
}
