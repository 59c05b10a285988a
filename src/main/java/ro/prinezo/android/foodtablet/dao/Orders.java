/*
 * Maps one order to the "orders" table through ORMLite annotations, and copies the same state to
 * and from JSON through two hand-written streaming methods. The fields hold the order's status,
 * its open and close times, the linked user, table, client and promotion rows, push and print
 * flags, and optional invoice, receipt, delivery-note and supply data, plus three linked header
 * rows. Getters and setters expose the fields, and two of the getters turn a null into a default.
 * toJson$80 writes each field under a numeric id through a FieldIdWriter, and fromJson$80 maps
 * those ids back to fields through a FieldIdReader. Both methods must therefore use the same id
 * for each field.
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
import ro.prinezo.android.foodtablet.dao.headerbeans.AvizHeader;
import ro.prinezo.android.foodtablet.dao.headerbeans.ChitantaHeader;
import ro.prinezo.android.foodtablet.dao.headerbeans.FacturaHeader;
import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import com.j256.ormlite.table.DatabaseTable;
import unnamed.AdapterHelper;
import unnamed.FieldIdReader;
import unnamed.FieldIdWriter;

/**
 * ORMLite maps each instance to one row of "orders". Serializable lets an instance go through Java
 * object serialization with all of its linked rows.
 */
@DatabaseTable(tableName = "orders")
public class Orders implements Serializable,
        ProguardKeepMethods, ProguardKeepNames {

    /**
     * Column-name constants for queries. ORMLite names a plain column after its field and a
     * foreign column after its field plus "_id", which is why the table link is "id_table_id".
     * Renaming a field therefore means changing the matching constant.
     */
    public static final String TABLE_FIELD = "id_table_id";
    public static final String START_DATE = "start_date";
    public static final String CLOSE_DATE = "close_date";
    public static final String STATUS_COMANDA = "status_comanda";
    /**
     * These constant names differ from the columns they point to: PUSH_ORDER names the to_push
     * column and BON_PRINTED names the to_print column.
     */
    public static final String PUSH_ORDER = "to_push";
    public static final String BON_PRINTED = "to_print";
    public static final String NOTA_PRINTED = "nota_printed";
    public static final String FISCAL = "fiscal";
    public final static String ID = "id";

    /**
     * The database assigns the id when the row is created, so a new instance keeps null here until
     * then. toJson$80 leaves the key out while it is null.
     */
    @DatabaseField(generatedId = true, unique = true)
    private Integer id;
    /**
     * Status Comanda
     */
    @DatabaseField(dataType = DataType.ENUM_STRING)
    private Enums.status_comanda status_comanda;
    /**
     * Ora inceperii comenzii
     */
    @DatabaseField
    private Date start_date;

    /**
     * Ora inchiderii comenzii
     */
    @DatabaseField
    private Date close_date;

    /*
     * Angajatul care l-a inregistrat
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private User id_user;

    /**
     * Id-ul mesei
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Table id_table;

    /**
     * Id-ul clientului
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Clients id_client;

    /**
     * Id-ul promotiei
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Promotions id_promoO;

    /**
     * Starts as true, so every new order is flagged until setTo_push(false) clears it. In JSON it
     * is always written, and a JSON null leaves the current value untouched.
     */
    @DatabaseField
    private boolean to_push = true;

    /**
     * A nullable Boolean with three states. isTo_print folds null into false, while JSON keeps the
     * null state by leaving the key out.
     */
    @DatabaseField
    private Boolean to_print = null;

    /**
     * A primitive with a default of false. It is always written to JSON, and a JSON null on read
     * keeps the current value.
     */
    @DatabaseField
    private boolean nota_printed = false;

    /**
     * Defaults to false because it is a primitive. Like the other primitive flags, it is always
     * present in the JSON output.
     */
    @DatabaseField
    private boolean fiscal;

    /**
     * Always written to JSON as a boolean, even when false.
     */
    @DatabaseField
    private boolean protocol = false;// has protocol or not

    /**
     * When null, the key is left out of the JSON output.
     */
    @DatabaseField
    private String codFiscalClient = null;//fiscal code of client


    /**
     * Because of foreignAutoRefresh, ORMLite loads the referenced Clients row whenever the order
     * is read, so the field is a populated object and not just an id.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true, canBeNull = true)
    private Clients factura_furnizor;//supplier

    @DatabaseField
    private Date factura_scadenta;//invoice due date

    @DatabaseField
    private String factura_serie;//invoice series

    /**
     * A boxed Long, so "no invoice number" is null and is left out of the JSON, unlike a primitive
     * that would default to 0.
     */
    @DatabaseField
    private Long factura_numar;//invoice number

    /**
     * A primitive double that starts at 0.0 and is always written to JSON. An unset amount
     * therefore cannot be told apart from a real zero.
     */
    @DatabaseField
    private double chitanta_platit;//cash received

    @DatabaseField
    private Long chitanta_numar;//receipt number

    @DatabaseField
    private String chitanta_serie;//receipt serial

    @DatabaseField
    private Date aprovizionareZiua;//supply day

    @DatabaseField
    private String aprovizionareDetalii;//supply details

    /**
     * Stored as the enum constant's name, so renaming a constant breaks rows that are already
     * saved. New orders start as VANZARE, but a JSON null sets this field to null.
     */
    @DatabaseField(dataType = DataType.ENUM_STRING)
    private Enums.TIP_ORDER TIPORDER = Enums.TIP_ORDER.VANZARE; //order type

    @DatabaseField
    private Long aviz_numar;//delivery note number

    @DatabaseField
    private String aviz_serie;//delivery note series

    /**
     * This header and the two below are optional foreign rows. Each one is loaded automatically
     * when the order is queried.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true, canBeNull = true)
    private FacturaHeader facturaHeader;

    @DatabaseField(foreign = true, foreignAutoRefresh = true, canBeNull = true)
    private ChitantaHeader chitantaHeader;

    @DatabaseField(foreign = true, foreignAutoRefresh = true, canBeNull = true)
    private AvizHeader avizHeader;

    /**
     * ORMLite builds instances through this no-argument constructor. fromJson$80 also fills an
     * existing instance instead of creating one.
     */
    public Orders() {
    }

    /**
     * Sets only the open time, status and user. The other fields keep their declared defaults:
     * to_push is true, to_print is null, TIPORDER is VANZARE and the flags are false.
     */
    public Orders(Date start_date, Enums.status_comanda status_comanda, User id_user) {
        this.start_date = start_date;
        this.status_comanda = status_comanda;
        this.id_user = id_user;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Enums.status_comanda getStatus_comanda() {
        return status_comanda;
    }

    public void setStatus_comanda(Enums.status_comanda status_comanda) {
        this.status_comanda = status_comanda;
    }

    /**
     * Never returns null. When start_date is unset, a new Date(0) is returned, so an order made
     * with the no-argument constructor reports 1 January 1970 00:00 UTC. The field itself stays
     * null.
     */
    public Date getStart_date() {
        if (start_date == null) {
            return new Date(0);
        }

        return start_date;
    }

    public void setStart_date(Date start_date) {
        this.start_date = start_date;
    }

    /**
     * Unlike getStart_date, this returns null for an order that has not been closed.
     */
    public Date getClose_date() {
        return close_date;
    }

    public void setClose_date(Date close_date) {
        this.close_date = close_date;
    }

    public User getId_user() {
        return id_user;
    }

    public void setId_user(User id_user) {
        this.id_user = id_user;
    }

    public Table getId_table() {
        return id_table;
    }

    public void setId_table(Table id_table) {
        this.id_table = id_table;
    }

    public Clients getId_client() {
        return id_client;
    }

    public void setId_client(Clients id_client) {
        this.id_client = id_client;
    }

    public Promotions getId_promoO() {
        return id_promoO;
    }

    public void setId_promoO(Promotions id_promoO) {
        this.id_promoO = id_promoO;
    }

    /**
     * Reads the field as it is; the field starts true for every new instance.
     */
    public boolean isTo_push() {
        return to_push;
    }

    public void setTo_push(boolean to_push) {
        this.to_push = to_push;
    }

    public boolean isFiscal() {
        return fiscal;
    }

    public void setFiscal(boolean fiscal) {
        this.fiscal = fiscal;
    }

    /**
     * Turns the three-state field into a plain boolean. For example, null gives false,
     * Boolean.FALSE gives false and Boolean.TRUE gives true.
     */
    public boolean isTo_print() {
        return to_print != null && to_print;
    }

    public void setTo_print(Boolean to_print) {
        this.to_print = to_print;
    }

    /**
     * Boxes a primitive, so the returned Boolean is never null, even though the return type allows
     * it.
     */
    public Boolean isNota_printed() {
        return nota_printed;
    }

    public void setNota_printed(boolean nota_printed) {
        this.nota_printed = nota_printed;
    }

    public boolean isProtocol() {
        return protocol;
    }

    public void setProtocol(boolean protocol) {
        this.protocol = protocol;
    }

    public String getCodFiscalClient() {
        return codFiscalClient;
    }

    public void setCodFiscalClient(String codFiscalClient) {
        this.codFiscalClient = codFiscalClient;
    }

    public Long getChitanta_numar() {
        return chitanta_numar;
    }

    public void setChitanta_numar(Long chitanta_numar) {
        this.chitanta_numar = chitanta_numar;
    }

    /**
     * Returns 0.0 when no amount has been set.
     */
    public double getChitanta_platit() {
        return chitanta_platit;
    }

    public void setChitanta_platit(double chitanta_platit) {
        this.chitanta_platit = chitanta_platit;
    }

    public String getChitanta_serie() {
        return chitanta_serie;
    }

    public void setChitanta_serie(String chitanta_serie) {
        this.chitanta_serie = chitanta_serie;
    }

    public Long getAviz_numar() {
        return aviz_numar;
    }

    public void setAviz_numar(Long aviz_numar) {
        this.aviz_numar = aviz_numar;
    }

    public String getAviz_serie() {
        return aviz_serie;
    }

    public void setAviz_serie(String aviz_serie) {
        this.aviz_serie = aviz_serie;
    }

    public Clients getFactura_furnizor() {
        return factura_furnizor;
    }

    public void setFactura_furnizor(Clients factura_furnizor) {
        this.factura_furnizor = factura_furnizor;
    }

    /**
     * Returns null when the order has no invoice number.
     */
    public Long getFactura_numar() {
        return factura_numar;
    }

    public void setFactura_numar(Long factura_numar) {
        this.factura_numar = factura_numar;
    }

    public Date getFactura_scadenta() {
        return factura_scadenta;
    }

    public void setFactura_scadenta(Date factura_scadenta) {
        this.factura_scadenta = factura_scadenta;
    }

    public String getFactura_serie() {
        return factura_serie;
    }

    public void setFactura_serie(String factura_serie) {
        this.factura_serie = factura_serie;
    }

    public Date getAprovizionareZiua() {
        return aprovizionareZiua;
    }

    public void setAprovizionareZiua(Date aprovizionareZiua) {
        this.aprovizionareZiua = aprovizionareZiua;
    }

    public String getAprovizionareDetalii() {
        return aprovizionareDetalii;
    }

    public void setAprovizionareDetalii(String aprovizionareDetalii) {
        this.aprovizionareDetalii = aprovizionareDetalii;
    }

    /**
     * Returns VANZARE for a new order, but can be null after fromJson$80 reads a JSON null for
     * this key.
     */
    public Enums.TIP_ORDER getTIPORDER() {
        return TIPORDER;
    }

    public void setTIPORDER(Enums.TIP_ORDER TIPORDER) {
        this.TIPORDER = TIPORDER;
    }

    public FacturaHeader getFacturaHeader() {
        return facturaHeader;
    }

    public void setFacturaHeader(FacturaHeader facturaHeader) {
        this.facturaHeader = facturaHeader;
    }

    public ChitantaHeader getChitantaHeader() {
        return chitantaHeader;
    }

    public void setChitantaHeader(ChitantaHeader chitantaHeader) {
        this.chitantaHeader = chitantaHeader;
    }

    public AvizHeader getAvizHeader() {
        return avizHeader;
    }

    public void setAvizHeader(AvizHeader avizHeader) {
        this.avizHeader = avizHeader;
    }

    @Override
    public String toString() {
        // Shows only the status, the two dates and the four linked rows, each through that
        // object's own toString. The id and all document fields are left out.
        return "Orders{" +
                "status_comanda=" + status_comanda +
                ", start_date=" + start_date +
                ", close_date=" + close_date +
                ", id_user=" + id_user +
                ", id_table=" + id_table +
                ", id_client=" + id_client +
                ", id_promoO=" + id_promoO +
                '}';
    }


    // JSON field names are written and read as indices into a shared name table
    public void toJson$80(Gson gson, JsonWriter writer, FieldIdWriter fieldWriter) throws IOException {
        // The field id is written before each value, so every writeId call has to be followed by
        // exactly one value.
        writer.beginObject();
        // Each nullable field is written only when set. On read, a missing key leaves the target's
        // field at whatever value it already held.
        if (this.id != null) {
            fieldWriter.writeId(writer, 151);
            Integer id = this.id;
            // The value is written with the adapter that AdapterHelper.forValue returns for the
            // declared type and the value.
            AdapterHelper.forValue(gson, Integer.class, id).write(writer, id);
        }
        if (this.status_comanda != null) {
            fieldWriter.writeId(writer, 337);
            Enums.status_comanda status_comanda = this.status_comanda;
            AdapterHelper.forValue(gson, Enums.status_comanda.class, status_comanda).write(writer, status_comanda);
        }
        if (this.start_date != null) {
            fieldWriter.writeId(writer, 463);
            Date start_date = this.start_date;
            AdapterHelper.forValue(gson, Date.class, start_date).write(writer, start_date);
        }
        if (this.close_date != null) {
            fieldWriter.writeId(writer, 66);
            Date close_date = this.close_date;
            AdapterHelper.forValue(gson, Date.class, close_date).write(writer, close_date);
        }
        if (this.id_user != null) {
            fieldWriter.writeId(writer, 396);
            User id_user = this.id_user;
            AdapterHelper.forValue(gson, User.class, id_user).write(writer, id_user);
        }
        if (this.id_table != null) {
            fieldWriter.writeId(writer, 321);
            Table id_table = this.id_table;
            AdapterHelper.forValue(gson, Table.class, id_table).write(writer, id_table);
        }
        if (this.id_client != null) {
            fieldWriter.writeId(writer, 548);
            Clients id_client = this.id_client;
            AdapterHelper.forValue(gson, Clients.class, id_client).write(writer, id_client);
        }
        if (this.id_promoO != null) {
            fieldWriter.writeId(writer, 534);
            Promotions id_promoO = this.id_promoO;
            AdapterHelper.forValue(gson, Promotions.class, id_promoO).write(writer, id_promoO);
        }
        // Primitive flags have no null state, so they are written every time as plain JSON
        // booleans.
        fieldWriter.writeId(writer, 207);
        writer.value(this.to_push);
        // Null is carried by leaving the key out. A fresh target, whose field starts null,
        // therefore comes back null after reading.
        if (this.to_print != null) {
            fieldWriter.writeId(writer, 240);
            Boolean to_print = this.to_print;
            AdapterHelper.forValue(gson, Boolean.class, to_print).write(writer, to_print);
        }
        // This flag and the two written after it are also written on every call.
        fieldWriter.writeId(writer, 302);
        writer.value(this.nota_printed);
        fieldWriter.writeId(writer, 241);
        writer.value(this.fiscal);
        fieldWriter.writeId(writer, 499);
        writer.value(this.protocol);
        // String fields skip the adapter and go straight to writer.value as JSON strings.
        if (this.codFiscalClient != null) {
            fieldWriter.writeId(writer, 428);
            writer.value(this.codFiscalClient);
        }
        if (this.factura_furnizor != null) {
            fieldWriter.writeId(writer, 118);
            Clients factura_furnizor = this.factura_furnizor;
            AdapterHelper.forValue(gson, Clients.class, factura_furnizor).write(writer, factura_furnizor);
        }
        if (this.factura_scadenta != null) {
            fieldWriter.writeId(writer, 103);
            Date factura_scadenta = this.factura_scadenta;
            AdapterHelper.forValue(gson, Date.class, factura_scadenta).write(writer, factura_scadenta);
        }
        if (this.factura_serie != null) {
            fieldWriter.writeId(writer, 40);
            writer.value(this.factura_serie);
        }
        if (this.factura_numar != null) {
            fieldWriter.writeId(writer, 536);
            Long factura_numar = this.factura_numar;
            AdapterHelper.forValue(gson, Long.class, factura_numar).write(writer, factura_numar);
        }
        // The received amount has no null guard. It is boxed and written through the adapter for
        // double.class every time.
        fieldWriter.writeId(writer, 97);
        double chitanta_platit = this.chitanta_platit;
        AdapterHelper.forValue(gson, double.class, Double.valueOf(chitanta_platit)).write(writer, Double.valueOf(chitanta_platit));
        if (this.chitanta_numar != null) {
            fieldWriter.writeId(writer, 173);
            Long chitanta_numar = this.chitanta_numar;
            AdapterHelper.forValue(gson, Long.class, chitanta_numar).write(writer, chitanta_numar);
        }
        if (this.chitanta_serie != null) {
            fieldWriter.writeId(writer, 26);
            writer.value(this.chitanta_serie);
        }
        if (this.aprovizionareZiua != null) {
            fieldWriter.writeId(writer, 559);
            Date aprovizionareZiua = this.aprovizionareZiua;
            AdapterHelper.forValue(gson, Date.class, aprovizionareZiua).write(writer, aprovizionareZiua);
        }
        if (this.aprovizionareDetalii != null) {
            fieldWriter.writeId(writer, 519);
            writer.value(this.aprovizionareDetalii);
        }
        // Written whenever it is set, which holds for each new order because the field defaults to
        // VANZARE.
        if (this.TIPORDER != null) {
            fieldWriter.writeId(writer, 421);
            Enums.TIP_ORDER TIPORDER = this.TIPORDER;
            AdapterHelper.forValue(gson, Enums.TIP_ORDER.class, TIPORDER).write(writer, TIPORDER);
        }
        if (this.aviz_numar != null) {
            fieldWriter.writeId(writer, 7);
            Long aviz_numar = this.aviz_numar;
            AdapterHelper.forValue(gson, Long.class, aviz_numar).write(writer, aviz_numar);
        }
        if (this.aviz_serie != null) {
            fieldWriter.writeId(writer, 164);
            writer.value(this.aviz_serie);
        }
        // The three header rows are written as nested values with their own adapters, each only
        // when it is non-null.
        if (this.facturaHeader != null) {
            fieldWriter.writeId(writer, 245);
            FacturaHeader facturaHeader = this.facturaHeader;
            AdapterHelper.forValue(gson, FacturaHeader.class, facturaHeader).write(writer, facturaHeader);
        }
        if (this.chitantaHeader != null) {
            fieldWriter.writeId(writer, 307);
            ChitantaHeader chitantaHeader = this.chitantaHeader;
            AdapterHelper.forValue(gson, ChitantaHeader.class, chitantaHeader).write(writer, chitantaHeader);
        }
        if (this.avizHeader != null) {
            fieldWriter.writeId(writer, 464);
            AvizHeader avizHeader = this.avizHeader;
            AdapterHelper.forValue(gson, AvizHeader.class, avizHeader).write(writer, avizHeader);
        }
        // Closes the object that was opened at the start, after every field has been handled.
        writer.endObject();
    }

    /**
     * Fills this instance in place. Keys that are not present keep their current values, so the
     * result depends on the state of the instance before the call.
     */
    public void fromJson$80(Gson gson, JsonReader reader, FieldIdReader fieldReader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            // Reads the key and turns it into a numeric field id. This id must match the one
            // toJson$80 wrote for the same field.
            int fieldId = fieldReader.readId(reader);
            // The null check is made once, before the switch, so that each branch can consume a
            // JSON null with nextNull and the reader stays in step.
            boolean hasValue = reader.peek() != JsonToken.NULL;
            // The cases are ordered by id, not by field order. Each case reads or skips exactly
            // one value.
            switch (fieldId) {
                case 7:
                    if (hasValue) {
                        this.aviz_numar = gson.getAdapter(Long.class).read(reader);
                    } else {
                        this.aviz_numar = null;
                        reader.nextNull();
                    }
                    break;
                case 26:
                    if (hasValue) {
                        // String fields also accept a JSON boolean and store it as "true" or
                        // "false". Every other token goes to nextString, which also returns
                        // numbers as text.
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            this.chitanta_serie = reader.nextString();
                        } else {
                            this.chitanta_serie = java.lang.Boolean.toString(reader.nextBoolean());
                        }
                    } else {
                        this.chitanta_serie = null;
                        reader.nextNull();
                    }
                    break;
                case 40:
                    if (hasValue) {
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            this.factura_serie = reader.nextString();
                        } else {
                            this.factura_serie = java.lang.Boolean.toString(reader.nextBoolean());
                        }
                    } else {
                        this.factura_serie = null;
                        reader.nextNull();
                    }
                    break;
                // These ids are recognised but their values are dropped with skipValue, just as
                // unknown ids are dropped by the default case.
                case 42:
                case 44:
                case 153:
                case 197:
                case 201:
                case 287:
                case 336:
                case 378:
                case 462:
                    reader.skipValue();
                    break;
                case 66:
                    if (hasValue) {
                        this.close_date = gson.getAdapter(Date.class).read(reader);
                    } else {
                        this.close_date = null;
                        reader.nextNull();
                    }
                    break;
                case 97:
                    // The amount is read through the Double adapter and unboxed. On a JSON null,
                    // the current amount is kept.
                    if (hasValue) {
                        this.chitanta_platit = gson.getAdapter(Double.class).read(reader);
                    } else {
                        reader.nextNull();
                    }
                    break;
                case 103:
                    if (hasValue) {
                        this.factura_scadenta = gson.getAdapter(Date.class).read(reader);
                    } else {
                        this.factura_scadenta = null;
                        reader.nextNull();
                    }
                    break;
                case 118:
                    if (hasValue) {
                        this.factura_furnizor = gson.getAdapter(Clients.class).read(reader);
                    } else {
                        this.factura_furnizor = null;
                        reader.nextNull();
                    }
                    break;
                case 151:
                    if (hasValue) {
                        this.id = gson.getAdapter(Integer.class).read(reader);
                    } else {
                        this.id = null;
                        reader.nextNull();
                    }
                    break;
                case 164:
                    if (hasValue) {
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            this.aviz_serie = reader.nextString();
                        } else {
                            this.aviz_serie = java.lang.Boolean.toString(reader.nextBoolean());
                        }
                    } else {
                        this.aviz_serie = null;
                        reader.nextNull();
                    }
                    break;
                case 173:
                    if (hasValue) {
                        this.chitanta_numar = gson.getAdapter(Long.class).read(reader);
                    } else {
                        this.chitanta_numar = null;
                        reader.nextNull();
                    }
                    break;
                // For primitive flags, a JSON null only consumes the token and keeps the existing
                // value. For example, to_push stays true on a fresh instance.
                case 207:
                    if (hasValue) {
                        this.to_push = gson.getAdapter(Boolean.class).read(reader);
                    } else {
                        reader.nextNull();
                    }
                    break;
                case 240:
                    if (hasValue) {
                        // A JSON boolean sets the three-state field, and a JSON null brings it
                        // back to null.
                        this.to_print = gson.getAdapter(Boolean.class).read(reader);
                    } else {
                        this.to_print = null;
                        reader.nextNull();
                    }
                    break;
                case 241:
                    if (hasValue) {
                        this.fiscal = gson.getAdapter(Boolean.class).read(reader);
                    } else {
                        reader.nextNull();
                    }
                    break;
                case 245:
                    if (hasValue) {
                        this.facturaHeader = gson.getAdapter(FacturaHeader.class).read(reader);
                    } else {
                        this.facturaHeader = null;
                        reader.nextNull();
                    }
                    break;
                case 302:
                    if (hasValue) {
                        this.nota_printed = gson.getAdapter(Boolean.class).read(reader);
                    } else {
                        reader.nextNull();
                    }
                    break;
                case 307:
                    if (hasValue) {
                        this.chitantaHeader = gson.getAdapter(ChitantaHeader.class).read(reader);
                    } else {
                        this.chitantaHeader = null;
                        reader.nextNull();
                    }
                    break;
                case 321:
                    if (hasValue) {
                        this.id_table = gson.getAdapter(Table.class).read(reader);
                    } else {
                        this.id_table = null;
                        reader.nextNull();
                    }
                    break;
                case 337:
                    if (hasValue) {
                        // The enum is read through Gson's adapter for its class and then cast to
                        // the field's type.
                        this.status_comanda = (Enums.status_comanda) gson.getAdapter(Enums.status_comanda.class).read(reader);
                    } else {
                        this.status_comanda = null;
                        reader.nextNull();
                    }
                    break;
                case 396:
                    if (hasValue) {
                        this.id_user = gson.getAdapter(User.class).read(reader);
                    } else {
                        this.id_user = null;
                        reader.nextNull();
                    }
                    break;
                case 421:
                    if (hasValue) {
                        // A JSON null clears the order type instead of restoring the VANZARE
                        // default.
                        this.TIPORDER = (Enums.TIP_ORDER) gson.getAdapter(Enums.TIP_ORDER.class).read(reader);
                    } else {
                        this.TIPORDER = null;
                        reader.nextNull();
                    }
                    break;
                case 428:
                    if (hasValue) {
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            this.codFiscalClient = reader.nextString();
                        } else {
                            this.codFiscalClient = java.lang.Boolean.toString(reader.nextBoolean());
                        }
                    } else {
                        this.codFiscalClient = null;
                        reader.nextNull();
                    }
                    break;
                case 463:
                    if (hasValue) {
                        this.start_date = gson.getAdapter(Date.class).read(reader);
                    } else {
                        this.start_date = null;
                        reader.nextNull();
                    }
                    break;
                case 464:
                    if (hasValue) {
                        this.avizHeader = gson.getAdapter(AvizHeader.class).read(reader);
                    } else {
                        this.avizHeader = null;
                        reader.nextNull();
                    }
                    break;
                case 499:
                    if (hasValue) {
                        this.protocol = gson.getAdapter(Boolean.class).read(reader);
                    } else {
                        reader.nextNull();
                    }
                    break;
                case 519:
                    if (hasValue) {
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            this.aprovizionareDetalii = reader.nextString();
                        } else {
                            this.aprovizionareDetalii = java.lang.Boolean.toString(reader.nextBoolean());
                        }
                    } else {
                        this.aprovizionareDetalii = null;
                        reader.nextNull();
                    }
                    break;
                case 534:
                    if (hasValue) {
                        this.id_promoO = gson.getAdapter(Promotions.class).read(reader);
                    } else {
                        this.id_promoO = null;
                        reader.nextNull();
                    }
                    break;
                case 536:
                    if (hasValue) {
                        this.factura_numar = gson.getAdapter(Long.class).read(reader);
                    } else {
                        this.factura_numar = null;
                        reader.nextNull();
                    }
                    break;
                case 548:
                    if (hasValue) {
                        this.id_client = gson.getAdapter(Clients.class).read(reader);
                    } else {
                        this.id_client = null;
                        reader.nextNull();
                    }
                    break;
                case 559:
                    if (hasValue) {
                        this.aprovizionareZiua = gson.getAdapter(Date.class).read(reader);
                    } else {
                        this.aprovizionareZiua = null;
                        reader.nextNull();
                    }
                    break;
                // Unknown ids are skipped, so extra keys in the input do not stop parsing.
                default:
                    reader.skipValue();
                    break;
            }
        }
        // Can only run after hasNext returns false, that is, once every name and value pair has
        // been consumed.
        reader.endObject();
    }

}
