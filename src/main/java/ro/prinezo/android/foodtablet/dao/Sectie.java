/*
 * Holds one row of the ORMLite sectie table: a nume, a status flag and a link to a Files row.
 * equals and hashCode look only at id, so instances act as keys for that id, and toString yields
 * nume alone. lastModified has no DatabaseField annotation, so it is not stored in the table.
 * toJson$13 and fromJson$13 still carry it through JSON, using the same shared name-table indices
 * as Sales and Servire for fields with the same name (151 id, 175 status, 235 nume, 525
 * lastModified).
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

import com.j256.ormlite.table.DatabaseTable;
import unnamed.AdapterHelper;
import unnamed.FieldIdReader;
import unnamed.FieldIdWriter;

@DatabaseTable(tableName = "sectie")
public class Sectie implements Serializable, ProguardKeepMethods, ProguardKeepNames
{
    /**
     * These strings serve as the columnName of the two fields below, so the table columns are
     * named exactly by them.
     */
    public static final String STATUS_FIELD_NAME = "status";
    public static final String NUME_FIELD_NAME = "nume";
    @DatabaseField(generatedId = true, unique = true)
    private Integer id;
    @DatabaseField(columnName = NUME_FIELD_NAME)
    private String nume;
    @DatabaseField(columnName = STATUS_FIELD_NAME)
    private boolean status;
    /**
     * With foreignAutoRefresh, ORMLite loads the referenced Files row whenever a Sectie is read.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Files id_file;
    /**
     * This field is never written to or read from the sectie table. Only the setter and
     * fromJson$13 give it a value.
     */
    private Date lastModified;

    public Sectie()
    {
    }

    /**
     * id stays null here until ORMLite inserts the row.
     */
    public Sectie(String nume, boolean status, Files icon)
    {
        this.nume = nume;
        this.status = status;
        this.id_file = icon;
    }

    /**
     * Builds an instance that carries only the key. That is enough for equals and hashCode, and
     * for a foreign column that refers to this row by its id.
     */
    public Sectie(int sectionId)
    {
        id = sectionId;
    }

    public Integer getId()
    {
        return id;
    }

    public void setId(Integer id)
    {
        this.id = id;
    }

    public String getNume()
    {
        return nume;
    }

    public void setNume(String nume)
    {
        this.nume = nume;
    }

    public boolean isStatus()
    {
        return status;
    }

    public void setStatus(boolean status)
    {
        this.status = status;
    }

    public Files getId_file()
    {
        return id_file;
    }

    public void setIcon(Files id_file)
    {
        this.id_file = id_file;
    }

    @Override
    public String toString()
    {
        // Returns null while nume is unset.
        return nume;
    }

    @Override
    public boolean equals(Object o)
    {
        // Equality needs an exact class match, so an instance of a subclass is never equal to a
        // Sectie.
        if (o == null || getClass() != o.getClass()) return false;
        Sectie sectie = (Sectie) o;

        // Only id decides equality. Two instances with the same id but different nume are equal,
        // and so are two unsaved instances whose ids are both null.
        if (id != null ? !id.equals(sectie.id) : sectie.id != null) return false;
        return true;
    }

    @Override
    public int hashCode()
    {
        // Matches equals: a null id hashes to 0 and any other id hashes to its own int value, so
        // id 7 gives 7.
        return id == null ? 0 : id;
    }

    public Date getLastModified()
    {
        return lastModified;
    }

    public void setLastModified(Date lastModified)
    {
        this.lastModified = lastModified;
    }

    // Field names are written through the shared name table by index.
    public void toJson$13(Gson gson, JsonWriter writer, FieldIdWriter fieldNames) throws IOException
    {
        // Follows the same scheme as Sales: nullable fields are written only when set, and status
        // is written every time.
        writer.beginObject();
        if (this.id != null)
        {
            fieldNames.writeId(writer, 151);
            Integer integer;
            AdapterHelper.forValue(gson, Integer.class, integer = this.id)
                    .write(writer, integer);
        }
        if (this.nume != null)
        {
            fieldNames.writeId(writer, 235);
            writer.value(this.nume);
        }
        fieldNames.writeId(writer, 175);
        writer.value(this.status);
        if (this.id_file != null)
        {
            fieldNames.writeId(writer, 43);
            Files files;
            AdapterHelper.forValue(gson, Files.class, files = this.id_file)
                    .write(writer, files);
        }
        if (this.lastModified != null)
        {
            fieldNames.writeId(writer, 525);
            Date date;
            AdapterHelper.forValue(gson, Date.class, date = this.lastModified)
                    .write(writer, date);
        }
        writer.endObject();
    }

    // Field names are resolved to indices through the shared name table.
    public void fromJson$13(Gson gson, JsonReader reader, FieldIdReader fieldNames) throws IOException
    {
        reader.beginObject();
        fields:
        do
        {
            // An empty object such as {} exits here at once and leaves every field as it was
            // constructed.
            if (!reader.hasNext()) break;
            int fieldId = fieldNames.readId(reader);
            while (true)
            {
                // Every case must consume the value, or the next readId would land on a value
                // instead of a key name.
                boolean isNotNull = reader.peek() != JsonToken.NULL;
                switch (fieldId)
                {
                    default:
                        reader.skipValue();
                        continue fields;
                    case 151:
                        if (isNotNull)
                        {
                            id = gson.getAdapter(Integer.class).read(reader);
                            continue fields;
                        }
                        id = null;
                        reader.nextNull();
                        continue fields;
                    case 175:
                        if (isNotNull)
                        {
                            status = gson.getAdapter(Boolean.class).read(reader).booleanValue();
                            continue fields;
                        }
                        // status is primitive, so a JSON null is consumed and the current value is
                        // kept.
                        reader.nextNull();
                        continue fields;
                    case 235:
                        if (isNotNull)
                        {
                            // A boolean token is stored as the text true or false. Any other token
                            // goes through nextString, which also accepts numbers.
                            if (reader.peek() != JsonToken.BOOLEAN)
                            {
                                nume = reader.nextString();
                                continue fields;
                            }
                            nume = Boolean.toString(reader.nextBoolean());
                            continue fields;
                        }
                        nume = null;
                        reader.nextNull();
                        continue fields;
                    case 43:
                        if (isNotNull)
                        {
                            id_file = gson.getAdapter(Files.class).read(reader);
                            continue fields;
                        }
                        id_file = null;
                        reader.nextNull();
                        continue fields;
                    // the ids of the class constants: their values are skipped
                    case 107:
                    case 452:
                        reader.skipValue();
                        continue fields;
                    case 525:
                        if (isNotNull)
                        {
                            lastModified = gson.getAdapter(Date.class).read(reader);
                            continue fields;
                        }
                        lastModified = null;
                        reader.nextNull();
                        continue fields;

                }
            }
        } while (true);
        reader.endObject();
    }
}
