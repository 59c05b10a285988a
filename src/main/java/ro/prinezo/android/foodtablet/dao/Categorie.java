/*
 * Maps the categorie table through ORMLite and also serializes a category to and from JSON. The
 * annotated fields are columns, and the Sectie, Files and Tva references are foreign keys loaded
 * together with their target rows. lastModified has no annotation, so it lives only in memory and
 * in JSON. Equality and hashing use the id alone. toJson$52 writes each field as a numeric id from
 * fieldWriter plus its value, and fromJson$52 reads those ids back into this instance in any
 * order.
 */
package ro.prinezo.android.foodtablet.dao;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.Date;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "categorie")
public class Categorie implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    /**
     * Column names for building queries; SECTIE_FIELD_NAME follows ORMLite's default name for a
     * foreign column, which is the field name plus _id.
     */
    public static final String NUME_FIELD_NAME = "nume";
    public static final String STATUS_FIELD_NAME = "status";
    public static final String SECTIE_FIELD_NAME = "id_sectie_id";
    public static final String ORDINE_FIELD_NAME = "ordine";
    /**
     * The database assigns the id, but allowGeneratedIdInsert lets a row be inserted with its id
     * already set, such as an id read from JSON.
     */
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true, unique = true)
    private Integer id;

    @DatabaseField
    private String nume;

    @DatabaseField
    private boolean status;

    @DatabaseField
    private String cod_dep;

    @DatabaseField
    private Integer ordine;

    /**
     * With foreignAutoRefresh, loading a category also queries the referenced Sectie row instead
     * of filling in only its id; the same holds for id_file and id_tva.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Sectie id_sectie;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Files id_file;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Tva id_tva;

    /**
     * Not a column, so ORMLite never stores it; it is carried only through the JSON methods.
     */
    private Date lastModified;

    /**
     * ORMLite needs the no-argument constructor to create the objects for the rows it reads.
     */
    public Categorie() {
    }

    /**
     * Leaves id null so that the database generates it on insert, and leaves lastModified null.
     */
    public Categorie(String nume, boolean status, String cod_dep, Integer ordine, Sectie id_sectie, Files id_file, Tva id_tva) {
        this.nume = nume;
        this.status = status;
        this.cod_dep = cod_dep;
        this.ordine = ordine;
        this.id_sectie = id_sectie;
        this.id_file = id_file;
        this.id_tva = id_tva;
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

    public String getCod_dep() {
        return cod_dep;
    }

    public void setCod_dep(String cod_dep) {
        this.cod_dep = cod_dep;
    }

    public Integer getOrdine() {
        return ordine;
    }

    public void setOrdine(Integer ordine) {
        this.ordine = ordine;
    }

    public Sectie getId_sectie() {
        return id_sectie;
    }

    public void setId_sectie(Sectie id_sectie) {
        this.id_sectie = id_sectie;
    }

    public Files getId_file() {
        return id_file;
    }

    public void setId_file(Files id_file) {
        this.id_file = id_file;
    }

    public Tva getId_tva() {
        return id_tva;
    }

    public void setId_tva(Tva id_tva) {
        this.id_tva = id_tva;
    }

    @Override
    public String toString() {
        return nume;
    }

    @Override
    public boolean equals(Object obj) {
        // Only an exact class match counts, and then the ids are compared; two categories with
        // null ids are equal, and a saved category never equals an unsaved one.
        if (obj == null || getClass() != obj.getClass()) return false;
        Categorie c = (Categorie) obj;
        if (this.id == null ? c.id != null : !this.id.equals(c.id))
            return false;
        else return true;
    }

    @Override
    public int hashCode() {
        // Returns the id itself, or 0 when it is null, which matches equals because equal ids give
        // equal hashes.
        return id == null ? 0 : id;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }


    


public void toJson$52(com.google.gson.Gson gson, com.google.gson.stream.JsonWriter out, unnamed.FieldIdWriter fieldWriter) throws java.io.IOException {
out.beginObject();
Categorie data = this;
// a field never refers to its owner, so every field is written and the writer applies its null policy
/*id*/
if((Object) data != data.id) {
fieldWriter.writeId(out, 151);
Integer val = data.id;
unnamed.AdapterHelper.forValue(gson, Integer.class, val).write(out, val);
}
/*nume*/
if((Object) data != data.nume) {
fieldWriter.writeId(out, 235);
out.value(data.nume);
}
/*status*/
fieldWriter.writeId(out, 175);
// status is a primitive, so its id 175 and its value are always written with no reference check.
out.value(data.status);
/*cod_dep*/
if((Object) data != data.cod_dep) {
fieldWriter.writeId(out, 123);
out.value(data.cod_dep);
}
/*ordine*/
if((Object) data != data.ordine) {
fieldWriter.writeId(out, 346);
Integer val = data.ordine;
unnamed.AdapterHelper.forValue(gson, Integer.class, val).write(out, val);
}
/*id_sectie*/
if((Object) data != data.id_sectie) {
fieldWriter.writeId(out, 165);
Sectie val = data.id_sectie;
unnamed.AdapterHelper.forValue(gson, Sectie.class, val).write(out, val);
}
/*id_file*/
if((Object) data != data.id_file) {
fieldWriter.writeId(out, 43);
Files val = data.id_file;
unnamed.AdapterHelper.forValue(gson, Files.class, val).write(out, val);
}
/*id_tva*/
if((Object) data != data.id_tva) {
fieldWriter.writeId(out, 14);
Tva val = data.id_tva;
unnamed.AdapterHelper.forValue(gson, Tva.class, val).write(out, val);
}
/*lastModified*/
if((Object) data != data.lastModified) {
fieldWriter.writeId(out, 525);
Date val = data.lastModified;
unnamed.AdapterHelper.forValue(gson, Date.class, val).write(out, val);
}
out.endObject();
}
/**
 * Reads into this instance; a field absent from the input keeps its current value, and the string
 * fields accept a boolean token as its text.
 */
public void fromJson$52(com.google.gson.Gson gson, com.google.gson.stream.JsonReader in, unnamed.FieldIdReader fieldReader) throws java.io.IOException {
in.beginObject();
Categorie data = this;
while (in.hasNext()) {
int fieldId = fieldReader.readId(in);
boolean isNotNull = in.peek()!=com.google.gson.stream.JsonToken.NULL;
switch (fieldId) {
/*id*/
case 151:
if (isNotNull) {
data.id = (gson.getAdapter(Integer.class).read(in));
} else {
data.id = null;
in.nextNull();
}
break;
/*id_tva*/
case 14:
if (isNotNull) {
data.id_tva = (gson.getAdapter(Tva.class).read(in));
} else {
data.id_tva = null;
in.nextNull();
}
break;
/*cod_dep*/
case 123:
if (isNotNull) {
if(in.peek() != com.google.gson.stream.JsonToken.BOOLEAN)
data.cod_dep = (in.nextString());
else
data.cod_dep = Boolean.toString(in.nextBoolean());
} else {
data.cod_dep = null;
in.nextNull();
}
break;
/*nume*/
case 235:
if (isNotNull) {
if(in.peek() != com.google.gson.stream.JsonToken.BOOLEAN)
data.nume = (in.nextString());
else
data.nume = Boolean.toString(in.nextBoolean());
} else {
data.nume = null;
in.nextNull();
}
break;
/*ordine*/
case 346:
if (isNotNull) {
data.ordine = (gson.getAdapter(Integer.class).read(in));
} else {
data.ordine = null;
in.nextNull();
}
break;
/*id_file*/
case 43:
if (isNotNull) {
data.id_file = (gson.getAdapter(Files.class).read(in));
} else {
data.id_file = null;
in.nextNull();
}
break;
// These four ids match no field here, so their values are consumed and discarded, the same as in
// the default branch.
case 107:
case 114:
case 257:
case 452:
in.skipValue();
break;
/*id_sectie*/
case 165:
if (isNotNull) {
data.id_sectie = (gson.getAdapter(Sectie.class).read(in));
} else {
data.id_sectie = null;
in.nextNull();
}
break;
/*status*/
case 175:
if (isNotNull) {
// The Boolean adapter's result is unboxed into the primitive field.
data.status = (gson.getAdapter(Boolean.class).read(in));
} else {
// A primitive cannot hold null, so a JSON null only consumes the token, and status keeps its
// previous value.
in.nextNull();
}
break;
/*lastModified*/
case 525:
if (isNotNull) {
data.lastModified = (gson.getAdapter(Date.class).read(in));
} else {
data.lastModified = null;
in.nextNull();
}
break;
default:
in.skipValue();
break;
}
}
in.endObject();
}
}
