/*
 * Holds a server's answer to a license beacon (an encrypted license, a public key as Base64 text,
 * an encrypted symmetric key, install and session ids, a details URL and server error text) and
 * reads and writes it as a JSON object keyed by numeric field ids. toJson$35 emits all seven
 * fields in a fixed order through the FieldIdWriter. fromJson$35 accepts them in any order through
 * the FieldIdReader. Both depend on the id-to-field pairing in their Javadoc, and installId uses
 * id 238 here just as it does in LicenseBeacon.
 */
package ro.prinezo.licensing.noarch.v2024;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.UUID;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.AdapterHelper;
import unnamed.FieldIdReader;
import unnamed.FieldIdWriter;

public class LicenseBeaconResponse implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    /**
     * The license and both key fields have getters but no setters, so within this class only
     * fromJson$35 assigns them. The getters return the arrays themselves, so a caller that edits
     * one edits this object.
     */
    private byte[] encryptedLicense;
    private String publicKeyByteArrayBase64;
    private byte[] symmetricalKeyEncrypted;
    private UUID installId;
    private UUID sessionId;

    public UUID getInstallId() {
        return installId;
    }

    public void setInstallId(UUID installId) {
        this.installId = installId;
    }

    public UUID getSessionId() {
        return sessionId;
    }

    public void setSessionId(UUID sessionId) {
        this.sessionId = sessionId;
    }

    String errorsFromServer;

    public String getErrorsFromServer() {
        return errorsFromServer;
    }

    public void setErrorsFromServer(String errorsFromServer) {
        this.errorsFromServer = errorsFromServer;
    }

    private String installIdDetailsURL;

    public String getInstallIdDetailsURL() {
        return installIdDetailsURL;
    }

    public void setInstallIdDetailsURL(String installIdDetailsURL) {
        this.installIdDetailsURL = installIdDetailsURL;
    }

    public LicenseBeaconResponse() {
    }

    public byte[] getEncryptedLicense() {
        return encryptedLicense;
    }

    public String getPublicKeyByteArrayBase64() {
        return publicKeyByteArrayBase64;
    }

    public byte[] getSymmetricalKeyEncrypted() {
        return symmetricalKeyEncrypted;
    }

    /**
     * Field numbers:
     * 488 - encryptedLicense
     * 106 - publicKeyByteArrayBase64
     * 562 - symmetricalKeyEncrypted
     * 238 - installId
     * 333 - sessionId
     * 221 - installIdDetailsURL
     * 148 - errorsFromServer
     */
    public void toJson$35(final Gson gson, JsonWriter out, FieldIdWriter fieldWriter) throws IOException {
        out.beginObject();
        {
            // Every field is handed to the writer, null values included
            fieldWriter.writeId(out, 488);
            // Byte arrays go through the Gson adapter for byte[], and fromJson$35 reads them back
            // with the same gson.getAdapter(byte[].class), so both sides must use a Gson
            // configured the same way.
            AdapterHelper.forValue(gson, byte[].class, this.encryptedLicense).write(out, (this.encryptedLicense));
            fieldWriter.writeId(out, 106);
            // Strings are written directly with JsonWriter.value, which writes a JSON null for a
            // null field; the NULL check on read then restores null.
            out.value((this.publicKeyByteArrayBase64));
            fieldWriter.writeId(out, 562);
            AdapterHelper.forValue(gson, byte[].class, this.symmetricalKeyEncrypted).write(out, (this.symmetricalKeyEncrypted));
            fieldWriter.writeId(out, 238);
            AdapterHelper.forValue(gson, UUID.class, this.installId).write(out, (this.installId));
            fieldWriter.writeId(out, 333);
            AdapterHelper.forValue(gson, UUID.class, this.sessionId).write(out, (this.sessionId));
            fieldWriter.writeId(out, 221);
            out.value((this.installIdDetailsURL));
            fieldWriter.writeId(out, 148);
            out.value((this.errorsFromServer));
        }
        out.endObject();
    }

    public void fromJson$35(final Gson gson, JsonReader in, FieldIdReader fieldReader) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            // Ids may arrive in any order. A missing id leaves its field unchanged, and a repeated
            // id overwrites the earlier value.
            switch (fieldReader.readId(in)) {
                case 488:
                    if ((in.peek() != JsonToken.NULL)) {
                        this.encryptedLicense = gson.getAdapter(byte[].class).read(in);
                    } else {
                        this.encryptedLicense = (null);
                        // nextNull consumes the null token; otherwise the reader would stay on it
                        // and the next id read would start at the wrong place.
                        in.nextNull();
                    }
                    continue;
                case 106:
                    if ((in.peek() != JsonToken.NULL)) {
                        // The BOOLEAN branch exists because nextString accepts string and number
                        // tokens but throws on a boolean. A true value is therefore stored as the
                        // text "true", and a number token such as 42 comes back as "42".
                        if ((in.peek() != JsonToken.BOOLEAN)) {
                            this.publicKeyByteArrayBase64 = in.nextString();
                        } else {
                            this.publicKeyByteArrayBase64 = Boolean.toString(in.nextBoolean());
                        }
                    } else {
                        this.publicKeyByteArrayBase64 = (null);
                        in.nextNull();
                    }
                    continue;
                case 562:
                    if ((in.peek() != JsonToken.NULL)) {
                        this.symmetricalKeyEncrypted = gson.getAdapter(byte[].class).read(in);
                    } else {
                        this.symmetricalKeyEncrypted = (null);
                        in.nextNull();
                    }
                    continue;
                case 238:
                    if ((in.peek() != JsonToken.NULL)) {
                        this.installId = gson.getAdapter(UUID.class).read(in);
                    } else {
                        this.installId = (null);
                        in.nextNull();
                    }
                    continue;
                case 333:
                    if ((in.peek() != JsonToken.NULL)) {
                        this.sessionId = gson.getAdapter(UUID.class).read(in);
                    } else {
                        this.sessionId = (null);
                        in.nextNull();
                    }
                    continue;
                case 221:
                    if ((in.peek() != JsonToken.NULL)) {
                        // Same handling as the key text: a boolean becomes its text, a number
                        // becomes its digits, and anything else that is not a string makes
                        // nextString throw.
                        if ((in.peek() != JsonToken.BOOLEAN)) {
                            this.installIdDetailsURL = in.nextString();
                        } else {
                            this.installIdDetailsURL = Boolean.toString(in.nextBoolean());
                        }
                    } else {
                        this.installIdDetailsURL = (null);
                        in.nextNull();
                    }
                    continue;
                case 148:
                    if ((in.peek() != JsonToken.NULL)) {
                        if ((in.peek() != JsonToken.BOOLEAN)) {
                            this.errorsFromServer = in.nextString();
                        } else {
                            this.errorsFromServer = Boolean.toString(in.nextBoolean());
                        }
                    } else {
                        this.errorsFromServer = (null);
                        in.nextNull();
                    }
                    continue;
                default:
                    // Unknown ids have their entire value skipped, so newer fields from the server
                    // do not stop the known ones from being read.
                    in.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader continues after this object.
        in.endObject();
    }
}
