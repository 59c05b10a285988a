/*
 * Holds one avizheader row: a generated id, serie, numar, dataScadenta and a link to a Clients
 * row. ORMLite annotations map it to the database, and toJson$53 and fromJson$53 map it to JSON.
 * The writer puts each field under a numeric member id from the FieldIdWriter. The reader
 * dispatches on the id returned by the FieldIdReader, so both sides depend on the FN_ constants at
 * the end of the class. A member missing from the input leaves that field with whatever value the
 * object already held.
 */
package ro.prinezo.android.foodtablet.dao.headerbeans;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.j256.ormlite.field.DatabaseField;

import java.io.IOException;
import java.io.Serializable;
import java.util.Date;

import ro.prinezo.android.foodtablet.dao.Clients;
import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import com.j256.ormlite.table.DatabaseTable;
import unnamed.AdapterHelper;
import unnamed.FieldIdReader;
import unnamed.FieldIdWriter;

@DatabaseTable(tableName = "avizheader")
public class AvizHeader implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    /**
     * ORMLite assigns the id when the row is inserted; allowGeneratedIdInsert lets an id already
     * set by the caller be inserted as given instead.
     */
    @DatabaseField(allowGeneratedIdInsert=true, unique=true, generatedId=true)
    private Long id;

    @DatabaseField
    private String serie;

    @DatabaseField
    private Long numar;

    @DatabaseField
    private Date dataScadenta;

    /**
     * Only the Clients row's id is stored in this column, and foreignAutoRefresh makes ORMLite
     * load the full Clients row each time this header is read; null leaves the column empty.
     */
    @DatabaseField(canBeNull = true, foreign = true, foreignAutoRefresh = true)
    private Clients societateaNoastra;

    /**
     * ORMLite creates rows through a no-argument constructor and then sets the fields, so this
     * constructor has to remain.
     */
    public AvizHeader() {
        super();
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }



    public String getSerie()
    {
        return serie;
    }

    public void setSerie(String serie)
    {
        this.serie = serie;
    }

    public Long getNumar()
    {
        return numar;
    }

    public void setNumar(Long numar)
    {
        this.numar = numar;
    }

    public Date getDataScadenta()
    {
        return dataScadenta;
    }

    public void setDataScadenta(Date dataScadenta)
    {
        this.dataScadenta = dataScadenta;
    }

    public Clients getSocietateaNoastra()
    {
        return societateaNoastra;
    }

    public void setSocietateaNoastra(Clients societateaNoastra)
    {
        this.societateaNoastra = societateaNoastra;
    }

    // The checks below are always true: every field is written, null ones included.
    public void toJson$53(Gson gson, JsonWriter out, FieldIdWriter fieldWriter) throws IOException
    {
        out.beginObject();
        // Each member is written as its id followed by its value, using the adapter
        // AdapterHelper.forValue picks from the declared type and the current value.
        if ((Object) this != this.id)
        {
            fieldWriter.writeId(out, FN_ID);
            AdapterHelper.forValue(gson, Long.class, this.id).write(out, this.id);
        }
        if ((Object) this != this.serie)
        {
            fieldWriter.writeId(out, FN_SERIE);
            // JsonWriter.value given a null string writes a JSON null, so serie needs no adapter.
            out.value(this.serie);
        }
        if ((Object) this != this.numar)
        {
            fieldWriter.writeId(out, FN_NUMAR);
            AdapterHelper.forValue(gson, Long.class, this.numar).write(out, this.numar);
        }
        if ((Object) this != this.dataScadenta)
        {
            fieldWriter.writeId(out, FN_DATASCADENTA);
            AdapterHelper.forValue(gson, Date.class, this.dataScadenta).write(out, this.dataScadenta);
        }
        if ((Object) this != this.societateaNoastra)
        {
            fieldWriter.writeId(out, FN_SOCIETATEANOASTRA);
            AdapterHelper.forValue(gson, Clients.class, this.societateaNoastra).write(out, this.societateaNoastra);
        }
        out.endObject();
    }

    public void fromJson$53(Gson gson, JsonReader in, FieldIdReader idReader) throws IOException
    {
        in.beginObject();
        while (in.hasNext())
        {
            // readId has to consume the member name, so the peek on the next line sees the value
            // token itself.
            int fieldId = idReader.readId(in);
            boolean isNotNull = in.peek() != JsonToken.NULL;
            switch (fieldId)
            {
                case FN_ID:
                    if (isNotNull)
                    {
                        this.id = gson.getAdapter(Long.class).read(in);
                    }
                    else
                    {
                        this.id = null;
                        // A null value still has to be consumed, otherwise the next readId would
                        // start on the null token instead of a name.
                        in.nextNull();
                    }
                    break;
                case FN_SERIE:
                    if (isNotNull)
                    {
                        // A boolean token is kept as its text, so true becomes "true"; nextString
                        // also turns a number token such as 12 into "12", while an object or array
                        // throws.
                        if (in.peek() == JsonToken.BOOLEAN)
                        {
                            this.serie = Boolean.toString(in.nextBoolean());
                        }
                        else
                        {
                            this.serie = in.nextString();
                        }
                    }
                    else
                    {
                        this.serie = null;
                        in.nextNull();
                    }
                    break;
                case FN_NUMAR:
                    if (isNotNull)
                    {
                        this.numar = gson.getAdapter(Long.class).read(in);
                    }
                    else
                    {
                        this.numar = null;
                        in.nextNull();
                    }
                    break;
                case FN_DATASCADENTA:
                    if (isNotNull)
                    {
                        this.dataScadenta = gson.getAdapter(Date.class).read(in);
                    }
                    else
                    {
                        this.dataScadenta = null;
                        in.nextNull();
                    }
                    break;
                case FN_SOCIETATEANOASTRA:
                    if (isNotNull)
                    {
                        this.societateaNoastra = gson.getAdapter(Clients.class).read(in);
                    }
                    else
                    {
                        this.societateaNoastra = null;
                        in.nextNull();
                    }
                    break;
                default:
                    // A member whose id matches no case is skipped together with its whole value,
                    // nested objects included, so extra members do not stop the read.
                    in.skipValue();
                    break;
            }
        }
        in.endObject();
    }

    // Field ids shared with the field name writer and the field id reader
    private static final int FN_ID = 151;
    /**
     * These are compile-time constants, which lets the switch use them as case labels; two equal
     * ids in one class would not compile. The same values appear in the other header classes.
     */
    private static final int FN_SERIE = 555;
    private static final int FN_NUMAR = 58;
    private static final int FN_DATASCADENTA = 281;
    private static final int FN_SOCIETATEANOASTRA = 504;
}
