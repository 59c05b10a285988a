/*
 * Holds one row of the ORMLite servire table, which has only a generated id and a nume.
 * lastModified has no DatabaseField annotation, so it lives only in memory and in JSON. toJson$57
 * writes id, nume and lastModified whenever each is non-null. fromJson$57 reads them back through
 * the same shared name-table indices used by Sales and Sectie, and a JSON null clears the matching
 * field.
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

@DatabaseTable(tableName = "servire")
public class Servire implements Serializable, ProguardKeepMethods, ProguardKeepNames
{

    /**
     * Stays null until ORMLite inserts the row. While it is null, toJson$57 omits it.
     */
    @DatabaseField(generatedId = true, unique = true)
    private Integer id;
    @DatabaseField
    private String nume;
    /**
     * Not a table column, so loading a Servire from the database leaves this null.
     */
    private Date lastModified;

    public Servire()
    {
    }

    public Servire(String name)
    {
        this.nume = name;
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

    @Override
    public String toString()
    {
        // id and lastModified are not included, so two different rows with the same nume print the
        // same.
        return "Servire{" +
                "nume='" + nume + '\'' +
                '}';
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
    public void toJson$57(Gson gson, JsonWriter writer, FieldIdWriter fieldNames) throws IOException
    {
        writer.beginObject();

        // An unsaved instance that has only nume set writes a single key, for example one pair
        // under index 235.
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
    public void fromJson$57(Gson gson, JsonReader reader, FieldIdReader fieldNames) throws IOException
    {
        reader.beginObject();
        // There is no inner loop or label here, unlike Sales and Sectie. A plain continue goes to
        // the while(true) condition and from there back to hasNext.
        do
        {
            if (!reader.hasNext())
            {
                break;
            }
            int fieldId = fieldNames.readId(reader);
            // Peeked before the switch so each case can tell a JSON null from a value. Every case
            // must still consume that token.
            boolean isNotNull = reader.peek() != JsonToken.NULL;
            switch (fieldId)
            {
                case 151:
                    if (isNotNull)
                    {
                        id = gson.getAdapter(Integer.class).read(reader);
                    } else
                    {
                        id = null;
                        reader.nextNull();
                    }
                    continue;

                default:
                    reader.skipValue();
                    continue;

                case 235:
                    if (isNotNull)
                    {
                        // A boolean token becomes the text true or false. Other tokens, numbers
                        // included, are read as strings.
                        if (reader.peek() != JsonToken.BOOLEAN)
                        {
                            nume = reader.nextString();
                        } else
                        {
                            nume = Boolean.toString(reader.nextBoolean());
                        }
                    } else
                    {
                        nume = null;
                        reader.nextNull();
                    }
                    continue;

                case 525:
                    if (isNotNull)
                    {
                        lastModified = gson.getAdapter(Date.class).read(reader);
                    } else
                    {
                        lastModified = null;
                        reader.nextNull();
                    }
                    // This break leaves only the switch, not the do-while, so reading carries on
                    // with the next key just as continue does.
                    break;
            }
        } while (true);
        // Only reached once hasNext returns false, which leaves the closing brace as the next
        // token.
        reader.endObject();
    }
}
