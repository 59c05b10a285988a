/*
 * Holds one exported order: its unique identifier, a location code, the Orders row, a map of
 * String keys to Double amounts, and its Sales list. toJson$90 writes the five fields as an object
 * keyed by numeric ids from fieldWriter. fromJson$90 reads them back into this instance by
 * switching on the ids from fieldReader. The writer's order (order, sales, codLocatie,
 * uniqueOrderIdentifier, plati) differs from the order of the reader's cases, which works because
 * reading dispatches on each id, not on position.
 */
package ro.prinezo.android.foodtablet;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import ro.prinezo.android.foodtablet.dao.Orders;
import ro.prinezo.android.foodtablet.dao.Sales;
import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.PlatiMapToken;
import unnamed.SalesListToken;

public class JsonExportBean implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    private String uniqueOrderIdentifier;
    private String codLocatie;
    private Orders order;
    private HashMap<String, Double> plati;
    private List<Sales> sales;

    public String getUniqueOrderIdentifier() {
        return uniqueOrderIdentifier;
    }

    public void setUniqueOrderIdentifier(String uniqueOrderIdentifier) {
        this.uniqueOrderIdentifier = uniqueOrderIdentifier;
    }

    public String getCodLocatie() {
        return codLocatie;
    }

    public void setCodLocatie(String codLocatie) {
        this.codLocatie = codLocatie;
    }

    public Orders getOrder() {
        return order;
    }

    public void setOrder(Orders order) {
        this.order = order;
    }

    public HashMap<String, Double> getPlati() {
        return plati;
    }

    public void setPlati(HashMap<String, Double> plati) {
        this.plati = plati;
    }

    public List<Sales> getSales() {
        return sales;
    }

    public void setSales(List<Sales> sales) {
        this.sales = sales;
    }


    


/**
 * Each field goes out as its id and then its value; the nested Orders, the Sales list and the map
 * use Gson adapters, while the two Strings are written directly.
 */
public void toJson$90(com.google.gson.Gson gson, com.google.gson.stream.JsonWriter out, unnamed.FieldIdWriter fieldWriter) throws java.io.IOException {
out.beginObject();
JsonExportBean data = this;
// a field never refers to its owner, so every field is written and the writer applies its null policy
/*order*/
if((Object) data != data.order) {
fieldWriter.writeId(out, 155);
Orders val = data.order;
unnamed.AdapterHelper.forValue(gson, Orders.class, val).write(out, val);
}
/*sales*/
if((Object) data != data.sales) {
fieldWriter.writeId(out, 495);
List val = data.sales;
unnamed.AdapterHelper.forValue(gson, new SalesListToken(), val).write(out, val);
}
/*codLocatie*/
if((Object) data != data.codLocatie) {
fieldWriter.writeId(out, 320);
out.value(data.codLocatie);
}
/*uniqueOrderIdentifier*/
if((Object) data != data.uniqueOrderIdentifier) {
fieldWriter.writeId(out, 324);
out.value(data.uniqueOrderIdentifier);
}
/*plati*/
if((Object) data != data.plati) {
fieldWriter.writeId(out, 181);
HashMap val = data.plati;
// The raw HashMap is paired with the PlatiMapToken type token so that the adapter receives the
// map's generic type.
unnamed.AdapterHelper.forValue(gson, new PlatiMapToken(), val).write(out, val);
}
out.endObject();
}
/**
 * Reads into this instance; a field whose id never appears stays unchanged, and unknown ids fall
 * to the default case and are skipped.
 */
public void fromJson$90(com.google.gson.Gson gson, com.google.gson.stream.JsonReader in, unnamed.FieldIdReader fieldReader) throws java.io.IOException {
in.beginObject();
JsonExportBean data = this;
while (in.hasNext()) {
int fieldId = fieldReader.readId(in);
boolean isNotNull = in.peek()!=com.google.gson.stream.JsonToken.NULL;
switch (fieldId) {
/*order*/
case 155:
if (isNotNull) {
data.order = (gson.getAdapter(Orders.class).read(in));
} else {
data.order = null;
in.nextNull();
}
break;
/*plati*/
case 181:
if (isNotNull) {
data.plati = (gson.getAdapter(new PlatiMapToken()).read(in));
} else {
data.plati = null;
in.nextNull();
}
break;
/*sales*/
case 495:
if (isNotNull) {
data.sales = (gson.getAdapter(new SalesListToken()).read(in));
} else {
data.sales = null;
in.nextNull();
}
break;
/*codLocatie*/
case 320:
if (isNotNull) {
// A boolean token is kept as its text because nextString would throw on it; strings and numbers
// both come back from nextString as text, so true becomes "true" and 42 becomes "42".
if(in.peek() != com.google.gson.stream.JsonToken.BOOLEAN)
data.codLocatie = (in.nextString());
else
data.codLocatie = Boolean.toString(in.nextBoolean());
} else {
data.codLocatie = null;
in.nextNull();
}
break;
/*uniqueOrderIdentifier*/
case 324:
if (isNotNull) {
if(in.peek() != com.google.gson.stream.JsonToken.BOOLEAN)
data.uniqueOrderIdentifier = (in.nextString());
else
data.uniqueOrderIdentifier = Boolean.toString(in.nextBoolean());
} else {
data.uniqueOrderIdentifier = null;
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
