/*
 * Holds one row of the ORMLite sales table. The row stores index, quantity, pret_original,
 * pret_redus, discount, mod_preparare, separare_nota_nr, platouNr and a status flag, plus foreign
 * links to Produs, Servire, Orders, Menu_choice, Promotions and Menus rows. toJson$30 streams the
 * same fields to JSON and fromJson$30 reads them back. Each JSON key is an index into a name table
 * shared with the other entity classes, so 151 stands for id here just as it does in Sectie and
 * Servire. The writer drops null references and always emits the primitives, while the reader
 * accepts keys in any order.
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

@DatabaseTable(tableName = "sales")
public class Sales implements Serializable, ProguardKeepMethods, ProguardKeepNames
{

    public final static String PRET_FIELD_NAME = "pret";
    /**
     * ORMLite names the column of a foreign field after the field with an _id suffix, so this
     * string matches the column generated for id_produs. ORDER_FIELD_NAME matches id_order the
     * same way.
     */
    public final static String PRODUS_FIELD_NAME = "id_produs_id";
    public final static String ORDER_FIELD_NAME = "id_order_id";
    public final static String INDEX = "index";

    /**
     * Stays null until ORMLite inserts the row and fills in the generated key. While it is null,
     * toJson$30 leaves the key out.
     */
    @DatabaseField(generatedId = true, unique = true)
    private Integer id;
    @DatabaseField
    private double index;
    @DatabaseField
    private boolean status;
    /**
     * Starts as the moment the object is constructed, whichever constructor runs. A row loaded by
     * ORMLite replaces it, and fromJson$30 can replace it or set it to null.
     */
    @DatabaseField
    private Date saleDate = new Date();
    /**
     * Boxed so it can be null, but the setter and the full constructor take a primitive. Through
     * them it never ends up null; only the no-argument constructor or a JSON null leaves it unset.
     */
    @DatabaseField
    private Double pret_original;
    @DatabaseField
    private Double pret_redus;
    @DatabaseField
    private double discount;
    @DatabaseField
    private String mod_preparare;
    @DatabaseField
    private double quantity;
    @DatabaseField
    private Integer separare_nota_nr;
    @DatabaseField
    private Integer platouNr;


    /**
     * foreignAutoRefresh makes ORMLite query each referenced row when a Sales row is loaded, so
     * these objects hold that row's fields rather than only its id.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Produs id_produs;
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Servire id_servire;
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Orders id_order;
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Menu_choice id_menu_choice;
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Promotions id_promoS;
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Menus id_menu;

    /**
     * ORMLite needs this no-argument constructor to create the objects it reads from the table.
     */
    public Sales()
    {
    }

    /**
     * Leaves pret_redus, separare_nota_nr, id_menu_choice, id_promoS and id_menu null and status
     * false. The primitive price argument is boxed into pret_original.
     */
    public Sales(double index, double pret_original, double discount, String mod_preparare,double qty, Integer platou_nr,Produs id_produs, Orders id_order, Servire id_servire)
    {
        this.index = index;
        this.pret_original = pret_original;
        this.discount = discount;
        this.mod_preparare = mod_preparare;
        this.quantity = qty;
        this.platouNr = platou_nr;
        this.id_produs = id_produs;
        this.id_order = id_order;
        this.id_servire=id_servire;
    }

    public Integer getId()
    {
        return id;
    }

    public void setId(Integer id)
    {
        this.id = id;
    }

    public double getIndex()
    {
        return index;
    }

    public void setIndex(double index)
    {
        this.index = index;
    }

    public Double getPret_redus()
    {
        return pret_redus;
    }

    public void setPret_redus(Double pret_redus)
    {
        this.pret_redus = pret_redus;
    }

    public double getDiscount()
    {
        return discount;
    }

    public void setDiscount(double discount)
    {
        this.discount = discount;
    }

    public boolean isStatus()
    {
        return status;
    }

    public void setStatus(boolean status)
    {
        this.status = status;
    }

    public Date getSaleDate()
    {
        return saleDate;
    }

    public void setSaleDate(Date saleDate)
    {
        this.saleDate = saleDate;
    }

    public Double getPret_original()
    {
        return pret_original;
    }

    public void setPret_original(double pret_original)
    {
        this.pret_original = pret_original;
    }

    public String getMod_preparare()
    {
        return mod_preparare;
    }

    public void setMod_preparare(String mod_preparare)
    {
        this.mod_preparare = mod_preparare;
    }

    public double getQuantity()
    {
        return quantity;
    }

    public void setQuantity(double quantity)
    {
        this.quantity = quantity;
    }

    public Integer getSeparare_nota_nr()
    {
        return separare_nota_nr;
    }

    public void setSeparare_nota_nr(Integer separare_nota_nr)
    {
        this.separare_nota_nr = separare_nota_nr;
    }

    public Integer getPlatouNr()
    {
        return platouNr;
    }

    public void setPlatouNr(Integer platouNr)
    {
        this.platouNr = platouNr;
    }

    public Produs getId_produs()
    {
        return id_produs;
    }

    public void setId_produs(Produs id_produs)
    {
        this.id_produs = id_produs;
    }

    public Servire getId_servire()
    {
        return id_servire;
    }

    public void setId_servire(Servire id_servire)
    {
        this.id_servire = id_servire;
    }

    public Orders getId_order()
    {
        return id_order;
    }

    public void setId_order(Orders id_order)
    {
        this.id_order = id_order;
    }

    public Menu_choice getId_menu_choice()
    {
        return id_menu_choice;
    }

    public void setId_menu_choice(Menu_choice id_menu_choice)
    {
        this.id_menu_choice = id_menu_choice;
    }

    public Promotions getId_promoS()
    {
        return id_promoS;
    }

    public void setId_promoS(Promotions id_promoS)
    {
        this.id_promoS = id_promoS;
    }

    public Menus getId_menu()
    {
        return id_menu;
    }

    public void setId_menu(Menus id_menu)
    {
        this.id_menu = id_menu;
    }

    @Override
    public String toString()
    {
        // Prints only some fields. id_produs and id_servire go through their own toString, which
        // for Servire shows its nume.
        return "Sales{" +
                "pret_original=" + pret_original +
                ", id_produs=" + id_produs +
                ", mod_preparare='" + mod_preparare + '\'' +
                ", quantity=" + quantity +
                ", id_servire=" + id_servire +
                '}';
    }

    // Field names are written through the shared name table by index.
    public void toJson$30(Gson gson, JsonWriter writer, FieldIdWriter fieldNames) throws IOException
    {
        // Keys are written in declaration order, but fromJson$30 does not depend on that because
        // it dispatches on each key's index.
        writer.beginObject();

        // Nullable fields are written only when set. On reading, a missing key leaves the field at
        // whatever value it already holds.
        if (this.id != null)
        {
            // Each index passed to writeId must equal the case label that fromJson$30 uses for the
            // same field, such as 151 here and case 151 there. Changing it on only one side breaks
            // the round trip for that field.
            fieldNames.writeId(writer, 151);
            Integer integer1;
            // The assignment inside the call keeps one reference for both the adapter lookup and
            // the write, so the value given to forValue is the one written.
            AdapterHelper.forValue(gson, Integer.class, integer1 = this.id)
                    .write(writer, integer1);
        }
        // The primitives index, discount and quantity have no null state and are written every
        // time. They are boxed to Double but looked up as double.class.
        fieldNames.writeId(writer, 160);
        Double double1;
        AdapterHelper.forValue(gson, double.class, double1 = Double.valueOf(this.index))
                .write(writer, double1);
        fieldNames.writeId(writer, 175);
        // status is written straight to the writer as a JSON boolean, and fromJson$30 reads it
        // back through Gson's Boolean adapter.
        writer.value(this.status);
        if (this.saleDate != null)
        {
            fieldNames.writeId(writer, 531);
            Date date;
            AdapterHelper.forValue(gson, Date.class, date = this.saleDate)
                    .write(writer, date);
        }
        if (this.pret_original != null)
        {
            fieldNames.writeId(writer, 225);
            Double double2;
            AdapterHelper.forValue(gson, Double.class, double2 = this.pret_original)
                    .write(writer, double2);
        }
        if (this.pret_redus != null)
        {
            fieldNames.writeId(writer, 24);
            Double double3;
            AdapterHelper.forValue(gson, Double.class, double3 = this.pret_redus)
                    .write(writer, double3);
        }
        fieldNames.writeId(writer, 145);
        Double double4;
        AdapterHelper.forValue(gson, double.class, double4 = Double.valueOf(this.discount))
                .write(writer, double4);
        if (this.mod_preparare != null)
        {
            fieldNames.writeId(writer, 199);
            // Strings skip the adapter lookup and are written directly as a JSON string.
            writer.value(this.mod_preparare);
        }
        fieldNames.writeId(writer, 544);
        Double double5;
        AdapterHelper.forValue(gson, double.class, double5 = Double.valueOf(this.quantity))
                .write(writer, double5);
        if (this.separare_nota_nr != null)
        {
            fieldNames.writeId(writer, 550);
            Integer integer2;
            AdapterHelper.forValue(gson, Integer.class, integer2 = this.separare_nota_nr)
                    .write(writer, integer2);
        }
        if (this.platouNr != null)
        {
            fieldNames.writeId(writer, 301);
            Integer integer3;
            AdapterHelper.forValue(gson, Integer.class, integer3 = this.platouNr)
                    .write(writer, integer3);
        }
        if (this.id_produs != null)
        {
            // The referenced object goes to Gson's adapter for its class, so its JSON shape is
            // decided there and not in this method.
            fieldNames.writeId(writer, 110);
            Produs produs2;
            AdapterHelper.forValue(gson, Produs.class, produs2 = this.id_produs)
                    .write(writer, produs2);
        }
        if (this.id_servire != null)
        {
            fieldNames.writeId(writer, 381);
            Servire servire1;
            AdapterHelper.forValue(gson, Servire.class, servire1 = this.id_servire)
                    .write(writer, servire1);
        }
        if (this.id_order != null)
        {
            fieldNames.writeId(writer, 353);
            Orders orders1;
            AdapterHelper.forValue(gson, Orders.class, orders1 = this.id_order)
                    .write(writer, orders1);
        }
        if (this.id_menu_choice != null)
        {
            fieldNames.writeId(writer, 458);
            Menu_choice menu_choice1;
            AdapterHelper.forValue(gson, Menu_choice.class, menu_choice1 = this.id_menu_choice)
                    .write(writer, menu_choice1);
        }
        if (this.id_promoS != null)
        {
            fieldNames.writeId(writer, 538);
            Promotions promotions2;
            AdapterHelper.forValue(gson, Promotions.class, promotions2 = this.id_promoS)
                    .write(writer, promotions2);
        }
        if (this.id_menu != null)
        {
            fieldNames.writeId(writer, 67);
            Menus menus2;
            AdapterHelper.forValue(gson, Menus.class, menus2 = this.id_menu)
                    .write(writer, menus2);
        }
        writer.endObject();
    }

    // Field names are resolved to indices through the shared name table.
    public void fromJson$30(Gson gson, JsonReader reader, FieldIdReader fieldNames) throws IOException
    {
        // The opening brace is consumed here. The loop below then reads name/value pairs until
        // hasNext reports the end of the object.
        reader.beginObject();
        // continue fields jumps to the do-while condition, which is always true, so control
        // returns to the hasNext check for the next key. The inner while(true) never runs twice
        // because every case leaves through continue fields.
        fields:
        do
        {
            if (!reader.hasNext())
            {
                break;
            }
            // Any index that has no case falls to default, where its value is skipped, so extra
            // keys in the input do not make the read fail.
            int nameIndex = fieldNames.readId(reader);
            while (true)
            {
                // The token is peeked once per key so each case can recognise a JSON null. Every
                // case must still consume the value through read, nextNull or skipValue, or the
                // next readId would meet a value instead of a name.
                boolean isNotNull = reader.peek() != JsonToken.NULL;
                switch (nameIndex)
                {
                    // the ids of the class constants: their values are skipped
                    case 54:
                    case 87:
                    case 258:
                    case 374:
                        reader.skipValue();
                        continue fields;

                    default:
                        reader.skipValue();
                        continue fields;

                    case 151:
                        if (isNotNull)
                        {
                            id = gson.getAdapter(Integer.class).read(reader);
                        } else
                        {
                            id = null;
                            reader.nextNull();
                        }
                        continue fields;

                    case 160:
                        if (isNotNull)
                        {
                            // The Double returned by the adapter is unboxed into the primitive
                            // field. The isNotNull check guarantees there is a number to read.
                            index = gson.getAdapter(Double.class).read(reader);
                        } else
                        {
                            // The primitives index, status, discount and quantity cannot hold
                            // null, so a JSON null is consumed and the field is left unchanged.
                            // For example, a null for index on an object that holds 3.0 keeps 3.0.
                            reader.nextNull();
                        }
                        continue fields;

                    case 175:
                        if (isNotNull)
                        {
                            status = gson.getAdapter(Boolean.class).read(reader).booleanValue();
                        } else
                        {
                            reader.nextNull();
                        }
                        continue fields;

                    case 531:
                        if (isNotNull)
                        {
                            saleDate = gson.getAdapter(Date.class).read(reader);
                        } else
                        {
                            // Nullable fields, unlike the primitives, are reset on a JSON null.
                            // That also replaces the new Date() set at construction.
                            saleDate = null;
                            reader.nextNull();
                        }
                        continue fields;

                    case 225:
                        if (isNotNull)
                        {
                            pret_original = gson.getAdapter(Double.class).read(reader);
                        } else
                        {
                            pret_original = null;
                            reader.nextNull();
                        }
                        continue fields;

                    case 24:
                        if (isNotNull)
                        {
                            pret_redus = gson.getAdapter(Double.class).read(reader);
                        } else
                        {
                            pret_redus = null;
                            reader.nextNull();
                        }
                        continue fields;

                    case 145:
                        if (isNotNull)
                        {
                            discount = gson.getAdapter(Double.class).read(reader);
                        } else
                        {
                            reader.nextNull();
                        }
                        continue fields;

                    case 199:
                        if (isNotNull)
                        {
                            // A JSON boolean becomes the text true or false. Any other token goes
                            // to nextString, which also returns numbers in string form, so a
                            // numeric 2 is stored as "2".
                            if (reader.peek() != JsonToken.BOOLEAN)
                            {
                                mod_preparare = reader.nextString();
                            } else
                            {
                                mod_preparare = Boolean.toString(reader.nextBoolean());
                            }
                        } else
                        {
                            mod_preparare = null;
                            reader.nextNull();
                        }
                        continue fields;

                    case 544:
                        if (isNotNull)
                        {
                            quantity = gson.getAdapter(Double.class).read(reader);
                        } else
                        {
                            reader.nextNull();
                        }
                        continue fields;

                    case 550:
                        if (isNotNull)
                        {
                            separare_nota_nr = gson.getAdapter(Integer.class).read(reader);
                        } else
                        {
                            separare_nota_nr = null;
                            reader.nextNull();
                        }
                        continue fields;

                    case 301:
                        if (isNotNull)
                        {
                            platouNr = gson.getAdapter(Integer.class).read(reader);
                        } else
                        {
                            platouNr = null;
                            reader.nextNull();
                        }
                        continue fields;

                    case 110:
                        if (isNotNull)
                        {
                            // Nested objects are read through Gson's adapter for their class,
                            // matching the adapter that toJson$30 used to write them.
                            id_produs = gson.getAdapter(Produs.class).read(reader);
                        } else
                        {
                            id_produs = null;
                            reader.nextNull();
                        }
                        continue fields;

                    case 381:
                        if (isNotNull)
                        {
                            id_servire = gson.getAdapter(Servire.class).read(reader);
                        } else
                        {
                            id_servire = null;
                            reader.nextNull();
                        }
                        continue fields;

                    case 353:
                        if (isNotNull)
                        {
                            id_order = gson.getAdapter(Orders.class).read(reader);
                        } else
                        {
                            id_order = null;
                            reader.nextNull();
                        }
                        continue fields;

                    case 458:
                        if (isNotNull)
                        {
                            id_menu_choice = gson.getAdapter(Menu_choice.class).read(reader);
                        } else
                        {
                            id_menu_choice = null;
                            reader.nextNull();
                        }
                        continue fields;

                    case 538:
                        if (isNotNull)
                        {
                            id_promoS = gson.getAdapter(Promotions.class).read(reader);
                        } else
                        {
                            id_promoS = null;
                            reader.nextNull();
                        }
                        continue fields;

                    case 67:
                        if (isNotNull)
                        {
                            id_menu = gson.getAdapter(Menus.class).read(reader);
                        } else
                        {
                            id_menu = null;
                            reader.nextNull();
                        }
                        continue fields;
                }
            }
        } while (true);
        // Only reached after hasNext returns false, so the next token is the closing brace of the
        // object.
        reader.endObject();
    }
}
