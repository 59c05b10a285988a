/*
 * Maps a client row of the ORMLite table "clients" and converts it to and from a compact JSON
 * form. ORMLite persists the fields that carry @DatabaseField. toJson and fromJson walk the same
 * fields by hand, tagging each with an integer key: a FieldIdWriter emits the key and a
 * FieldIdReader turns it back into the switch value. Both methods must use the same key for a
 * field, so that a value written under one key is read back into the same field. Nested clients,
 * pictures, dates and boxed values go through type adapters rather than direct writer calls.
 * lastModified travels only through JSON, since it has no column annotation.
 */
package ro.prinezo.android.foodtablet.dao;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.j256.ormlite.field.DatabaseField;

import java.io.IOException;
import java.io.Serializable;
import java.util.Date;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.AdapterHelper;
import com.j256.ormlite.table.DatabaseTable;
import unnamed.FieldIdReader;
import unnamed.FieldIdWriter;

/**
 * Serializable covers every non-transient field, so Java serialization of a client also carries
 * its nested parent client and Files object with the blob bytes.
 */
@DatabaseTable(tableName = "clients")
public class Clients implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    /**
     * Column names for building queries. Under ORMLite's default naming each one equals its Java
     * field name, so renaming a field without updating its constant makes queries by that constant
     * refer to a column that no longer exists.
     */
    public static final String COD_FIELD_NAME = "cod_unic";
    public static final String NUME_FIELD_NAME = "nume";
    public static final String ADRESA_FIELD_NAME = "adresa";
    public static final String TELEFON_FIELD_NAME = "telefon";
    /**
     * ORMLite names a foreign column after the field plus "_id", which is why this constant
     * differs from the field name parent_client.
     */
    public static final String PARENT_FIELD_NAME = "parent_client_id";

    /**
     * The database assigns this on insert; it stays null on a new object until the object is
     * created through a DAO.
     */
    @DatabaseField(generatedId = true, unique = true)
    private Integer id;

    @DatabaseField
    private String nume;

    /**
     * A primitive, so it defaults to false and has no null state; the JSON code writes it without
     * a guard and keeps the old value when it reads a JSON null.
     */
    @DatabaseField
    private boolean status;

    @DatabaseField
    private String card;

    @DatabaseField
    private String adresa;

    @DatabaseField
    private String telefon;


    @DatabaseField
    private String iban;

    /**
     * A self-reference to another clients row. foreignAutoRefresh makes ORMLite load that parent
     * whenever this row is queried, subject to ORMLite's limit on auto-refresh depth.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Clients parent_client;

    /**
     * Stored in column poza_client instead of the default id_file_id. It is also auto-refreshed,
     * so querying a client loads the whole Files row, blob bytes included.
     */
    @DatabaseField(columnName = "poza_client", foreign = true, foreignAutoRefresh = true)
    private Files id_file;

    /**
     * A boxed type, so "not set" stays null here and in fromJson, where a JSON null is kept as
     * null rather than turned into 0.
     */
    @DatabaseField
    private Integer nrZileScadenta;

    @DatabaseField
    private String cui;

    @DatabaseField
    private String j;

    @DatabaseField
    private String cod_unic;

    @DatabaseField
    private String alias;

    /**
     * These three flags are boxed Booleans, so each can be true, false or null, and fromJson
     * preserves a JSON null for them.
     */
    @DatabaseField
    private Boolean societate;

    @DatabaseField
    private Boolean societateaNoastra;

    @DatabaseField
    private Boolean platitorTVA;

    @DatabaseField
    private String city;

    private Date lastModified;

    /**
     * Needed by ORMLite to build instances from rows, and by callers that fill an instance through
     * fromJson. Every field starts null, except status, which starts false.
     */
    public Clients () {
    }

    /**
     * Leaves id null so the database assigns it on insert. nrZileScadenta, cui, j, cod_unic,
     * alias, iban, city and the three Boolean flags also stay null.
     */
    public Clients(String nume, boolean status, String card, String adresa, String telefon, Clients parent_client, Files id_file) {
        this.nume = nume;
        this.status = status;
        this.card = card;
        this.adresa = adresa;
        this.telefon = telefon;
        this.parent_client = parent_client;
        this.id_file = id_file;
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

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getAdresa() {
        return adresa;
    }

    public void setAdresa(String adresa) {
        this.adresa = adresa;
    }

    public String getTelefon() {
        return telefon;
    }

    public void setTelefon(String telefon) {
        this.telefon = telefon;
    }

    public Clients getParent_client() {
        return parent_client;
    }

    public void setParent_client(Clients parent_client) {
        this.parent_client = parent_client;
    }

    public Files getId_file() {
        return id_file;
    }

    public void setId_file(Files id_file) {
        this.id_file = id_file;
    }


    /**
     * Prints parent_client and id_file through their own toString, so a chain of parents prints
     * nested one inside another, and the Files part lists every blob byte.
     */
    @Override
    public String toString() {
        return "Clients{" +
                "nume='" + nume + '\'' +
                ", cod_unic='" + card + '\'' +
                ", adresa='" + adresa + '\'' +
                ", telefon='" + telefon + '\'' +
                ", parent_client=" + parent_client +
                ", id_file=" + id_file +
                ", isSocietate=" + societate +
                ", j=" + j +
                ", cui=" + cui +
                ", nrZileScadenta=" + nrZileScadenta +
                '}';
    }

    public String getCui() {
        return cui;
    }

    public void setCui(String cui) {
        this.cui = cui;
    }

    public String getJ() {
        return j;
    }

    public void setJ(String j) {
        this.j = j;
    }

    public Integer getNrZileScadenta() {
        return nrZileScadenta;
    }

    public void setNrZileScadenta(Integer nrZileScadenta) {
        this.nrZileScadenta = nrZileScadenta;
    }

    public Boolean getSocietate() {
        return societate;
    }

    public void setSocietate(Boolean societate) {
        this.societate = societate;
    }

    public Boolean getPlatitorTVA() {
        return platitorTVA;
    }

    public void setPlatitorTVA(Boolean platitorTVA) {
        this.platitorTVA = platitorTVA;
    }

    public Boolean getSocietateaNoastra() {
        return societateaNoastra;
    }

    public void setSocietateaNoastra(Boolean societateaNoastra) {
        this.societateaNoastra = societateaNoastra;
    }

    public String getCod_unic() {
        return cod_unic;
    }

    public void setCod_unic(String cod_unic) {
        this.cod_unic = cod_unic;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIban() {
        return iban;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }


    // Each field is written unless it refers back to this same object.
    public void toJson(Gson gson, JsonWriter writer, FieldIdWriter helper) throws IOException {
        // Fields are written in declaration order, each preceded by its key from helper. fromJson
        // dispatches on the key, so it does not depend on this order.
        writer.beginObject();
        if (this != (Object) id) {
            helper.writeId(writer, 151);
            AdapterHelper.forValue(gson, Integer.class, id).write(writer, id);
        }
        if (this != (Object) nume) {
            helper.writeId(writer, 235);
            writer.value(nume);
        }
        // status is written on every call without a guard, so every object produced here has key
        // 175.
        helper.writeId(writer, 175);
        writer.value(status);
        if (this != (Object) card) {
            helper.writeId(writer, 437);
            writer.value(card);
        }
        if (this != (Object) adresa) {
            helper.writeId(writer, 192);
            writer.value(adresa);
        }
        if (this != (Object) telefon) {
            helper.writeId(writer, 284);
            writer.value(telefon);
        }
        if (this != (Object) iban) {
            helper.writeId(writer, 432);
            writer.value(iban);
        }
        // The parent goes through the Clients type adapter rather than being reduced to its id, so
        // the JSON for that parent, whatever that adapter writes, is embedded inside this client's
        // object.
        if (this != parent_client) {
            helper.writeId(writer, 470);
            AdapterHelper.forValue(gson, Clients.class, parent_client).write(writer, parent_client);
        }
        // The picture is likewise embedded through the Files adapter, so whatever that adapter
        // emits for the file becomes part of every client that has a picture.
        if (this != (Object) id_file) {
            helper.writeId(writer, 43);
            AdapterHelper.forValue(gson, Files.class, id_file).write(writer, id_file);
        }
        if (this != (Object) nrZileScadenta) {
            helper.writeId(writer, 83);
            AdapterHelper.forValue(gson, Integer.class, nrZileScadenta).write(writer, nrZileScadenta);
        }
        if (this != (Object) cui) {
            helper.writeId(writer, 297);
            writer.value(cui);
        }
        if (this != (Object) j) {
            helper.writeId(writer, 52);
            writer.value(j);
        }
        if (this != (Object) cod_unic) {
            helper.writeId(writer, 15);
            writer.value(cod_unic);
        }
        if (this != (Object) alias) {
            helper.writeId(writer, 540);
            writer.value(alias);
        }
        if (this != (Object) societate) {
            helper.writeId(writer, 318);
            AdapterHelper.forValue(gson, Boolean.class, societate).write(writer, societate);
        }
        if (this != (Object) societateaNoastra) {
            helper.writeId(writer, 504);
            AdapterHelper.forValue(gson, Boolean.class, societateaNoastra).write(writer, societateaNoastra);
        }
        if (this != (Object) platitorTVA) {
            helper.writeId(writer, 188);
            AdapterHelper.forValue(gson, Boolean.class, platitorTVA).write(writer, platitorTVA);
        }
        if (this != (Object) city) {
            helper.writeId(writer, 178);
            writer.value(city);
        }
        // Written even though no column backs it, so JSON can carry a modification time that the
        // clients table never stores.
        if (this != (Object) lastModified) {
            helper.writeId(writer, 525);
            AdapterHelper.forValue(gson, Date.class, lastModified).write(writer, lastModified);
        }
        writer.endObject();
    }



    public void fromJson(Gson gson, JsonReader reader, FieldIdReader helper) throws IOException {
        // Reads one JSON object with its keys in any order. A key that appears twice overwrites
        // the earlier value. A field whose key is absent keeps its current value, so on a freshly
        // constructed object absent fields stay null, and status stays false.
        reader.beginObject();
        while (reader.hasNext()) {
            // readId has to consume the property name and return the same integer that toJson
            // passed to writeId for that field; otherwise the value lands in the wrong case or is
            // skipped.
            switch (helper.readId(reader)) {
                // Values under these keys are consumed and dropped, nested objects or arrays
                // included, so the reader stays positioned on the next name.
                case 65:
                case 107:
                case 122:
                case 252:
                case 407:
                    reader.skipValue();
                    break;
                case 151:
                    // Each nullable field checks for a JSON null first and consumes it with
                    // nextNull. Without that call the null token would stay unread, and the next
                    // readId would meet a value where it expects a name.
                    if (reader.peek() != JsonToken.NULL) {
                        id = gson.getAdapter(Integer.class).read(reader);
                    } else {
                        id = null;
                        reader.nextNull();
                    }
                    break;
                case 235:
                    if (reader.peek() != JsonToken.NULL) {
                        // Through nextString a string field accepts JSON strings and numbers, and
                        // a JSON boolean becomes its text; for example, telefon 7212 is stored as
                        // "7212" and true as "true". An object or array here makes nextString
                        // throw.
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            nume = reader.nextString();
                        } else {
                            nume = Boolean.toString(reader.nextBoolean());
                        }
                    } else {
                        nume = null;
                        reader.nextNull();
                    }
                    break;
                case 175:
                    // On a JSON null the primitive status keeps whatever value it had before; only
                    // the null token is consumed.
                    if (reader.peek() != JsonToken.NULL) {
                        status = gson.getAdapter(Boolean.class).read(reader);
                    } else {
                        reader.nextNull();
                    }
                    break;
                case 437:
                    if (reader.peek() != JsonToken.NULL) {
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            card = reader.nextString();
                        } else {
                            card = Boolean.toString(reader.nextBoolean());
                        }
                    } else {
                        card = null;
                        reader.nextNull();
                    }
                    break;
                case 192:
                    if (reader.peek() != JsonToken.NULL) {
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            adresa = reader.nextString();
                        } else {
                            adresa = Boolean.toString(reader.nextBoolean());
                        }
                    } else {
                        adresa = null;
                        reader.nextNull();
                    }
                    break;
                case 284:
                    if (reader.peek() != JsonToken.NULL) {
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            telefon = reader.nextString();
                        } else {
                            telefon = Boolean.toString(reader.nextBoolean());
                        }
                    } else {
                        telefon = null;
                        reader.nextNull();
                    }
                    break;
                case 432:
                    if (reader.peek() != JsonToken.NULL) {
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            iban = reader.nextString();
                        } else {
                            iban = Boolean.toString(reader.nextBoolean());
                        }
                    } else {
                        iban = null;
                        reader.nextNull();
                    }
                    break;
                case 470:
                    // The parent is rebuilt through the Clients adapter, so a nested parent object
                    // is read in full, however deep that adapter goes, instead of being looked up
                    // by id.
                    if (reader.peek() != JsonToken.NULL) {
                        parent_client = gson.getAdapter(Clients.class).read(reader);
                    } else {
                        parent_client = null;
                        reader.nextNull();
                    }
                    break;
                case 43:
                    // The picture is rebuilt from its nested JSON through the Files adapter, not
                    // loaded from the files table.
                    if (reader.peek() != JsonToken.NULL) {
                        id_file = gson.getAdapter(Files.class).read(reader);
                    } else {
                        id_file = null;
                        reader.nextNull();
                    }
                    break;
                case 83:
                    if (reader.peek() != JsonToken.NULL) {
                        nrZileScadenta = gson.getAdapter(Integer.class).read(reader);
                    } else {
                        nrZileScadenta = null;
                        reader.nextNull();
                    }
                    break;
                case 297:
                    if (reader.peek() != JsonToken.NULL) {
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            cui = reader.nextString();
                        } else {
                            cui = Boolean.toString(reader.nextBoolean());
                        }
                    } else {
                        cui = null;
                        reader.nextNull();
                    }
                    break;
                case 52:
                    if (reader.peek() != JsonToken.NULL) {
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            j = reader.nextString();
                        } else {
                            j = Boolean.toString(reader.nextBoolean());
                        }
                    } else {
                        j = null;
                        reader.nextNull();
                    }
                    break;
                case 15:
                    if (reader.peek() != JsonToken.NULL) {
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            cod_unic = reader.nextString();
                        } else {
                            cod_unic = Boolean.toString(reader.nextBoolean());
                        }
                    } else {
                        cod_unic = null;
                        reader.nextNull();
                    }
                    break;
                case 540:
                    if (reader.peek() != JsonToken.NULL) {
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            alias = reader.nextString();
                        } else {
                            alias = Boolean.toString(reader.nextBoolean());
                        }
                    } else {
                        alias = null;
                        reader.nextNull();
                    }
                    break;
                case 318:
                    if (reader.peek() != JsonToken.NULL) {
                        societate = gson.getAdapter(Boolean.class).read(reader);
                    } else {
                        societate = null;
                        reader.nextNull();
                    }
                    break;
                case 504:
                    if (reader.peek() != JsonToken.NULL) {
                        societateaNoastra = gson.getAdapter(Boolean.class).read(reader);
                    } else {
                        societateaNoastra = null;
                        reader.nextNull();
                    }
                    break;
                case 188:
                    if (reader.peek() != JsonToken.NULL) {
                        platitorTVA = gson.getAdapter(Boolean.class).read(reader);
                    } else {
                        platitorTVA = null;
                        reader.nextNull();
                    }
                    break;
                case 178:
                    if (reader.peek() != JsonToken.NULL) {
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            city = reader.nextString();
                        } else {
                            city = Boolean.toString(reader.nextBoolean());
                        }
                    } else {
                        city = null;
                        reader.nextNull();
                    }
                    break;
                case 525:
                    // lastModified is read through the Date adapter, so the accepted date text is
                    // whatever that adapter parses.
                    if (reader.peek() != JsonToken.NULL) {
                        lastModified = gson.getAdapter(Date.class).read(reader);
                    } else {
                        lastModified = null;
                        reader.nextNull();
                    }
                    break;
                // Keys that no case handles are skipped, so a payload carrying extra fields still
                // parses.
                default:
                    reader.skipValue();
                    break;
            }
        }
        // Consumes the closing brace, which leaves the caller's reader just after this object.
        reader.endObject();
    }

}
