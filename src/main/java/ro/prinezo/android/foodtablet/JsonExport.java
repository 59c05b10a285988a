/*
 * Carries one export snapshot: the export time, the first and last order dates, and the list of
 * exported orders. toJson$70 streams these four fields as a JSON object whose keys come from
 * fieldWriter as numeric ids. fromJson$70 reads that object back into this same instance by
 * switching on the ids that fieldReader returns. Both methods must keep the same id for each field
 * (498, 556, 180, 171), and the reader accepts the members in any order.
 */
package ro.prinezo.android.foodtablet;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.JsonExportBeanListToken;

public class JsonExport implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    private Date dataExport;
    private Date firstOrder;
    private Date lastOrder;
    private List<JsonExportBean> orders;

    public Date getDataExport() {
        return dataExport;
    }

    public void setDataExport(Date dataExport) {
        this.dataExport = dataExport;
    }

    public Date getFirstOrder() {
        return firstOrder;
    }

    public void setFirstOrder(Date firstOrder) {
        this.firstOrder = firstOrder;
    }

    public Date getLastOrder() {
        return lastOrder;
    }

    public void setLastOrder(Date lastOrder) {
        this.lastOrder = lastOrder;
    }

    public List<JsonExportBean> getOrders() {
        return orders;
    }

    public void setOrders(List<JsonExportBean> orders) {
        this.orders = orders;
    }


    


/**
 * Writes dataExport, firstOrder, lastOrder and orders, each as an id from fieldWriter followed by
 * its value, through the adapter that AdapterHelper.forValue picks from the Gson instance, the
 * declared type and the value.
 */
public void toJson$70(com.google.gson.Gson gson, com.google.gson.stream.JsonWriter out, unnamed.FieldIdWriter fieldWriter) throws java.io.IOException {
out.beginObject();
JsonExport data = this;
// a field never refers to its owner, so every field is written and the writer applies its null policy
/*dataExport*/
if((Object) data != data.dataExport) {
fieldWriter.writeId(out, 498);
Date val = data.dataExport;
unnamed.AdapterHelper.forValue(gson, Date.class, val).write(out, val);
}
/*firstOrder*/
if((Object) data != data.firstOrder) {
fieldWriter.writeId(out, 556);
Date val = data.firstOrder;
unnamed.AdapterHelper.forValue(gson, Date.class, val).write(out, val);
}
/*lastOrder*/
if((Object) data != data.lastOrder) {
fieldWriter.writeId(out, 180);
Date val = data.lastOrder;
unnamed.AdapterHelper.forValue(gson, Date.class, val).write(out, val);
}
/*orders*/
if((Object) data != data.orders) {
fieldWriter.writeId(out, 171);
List val = data.orders;
// The list is raw here, so the JsonExportBeanListToken type token supplies the element type to the
// adapter.
unnamed.AdapterHelper.forValue(gson, new JsonExportBeanListToken(), val).write(out, val);
}
out.endObject();
}
/**
 * Fills this instance from the reader instead of building a new one, so a field whose id is absent
 * from the input keeps its current value.
 */
public void fromJson$70(com.google.gson.Gson gson, com.google.gson.stream.JsonReader in, unnamed.FieldIdReader fieldReader) throws java.io.IOException {
in.beginObject();
JsonExport data = this;
while (in.hasNext()) {
int fieldId = fieldReader.readId(in);
// Peeked once before the switch so that each case can consume a JSON null with nextNull instead of
// handing it to an adapter.
boolean isNotNull = in.peek()!=com.google.gson.stream.JsonToken.NULL;
switch (fieldId) {
/*dataExport*/
case 498:
if (isNotNull) {
data.dataExport = (gson.getAdapter(Date.class).read(in));
} else {
data.dataExport = null;
in.nextNull();
}
break;
/*firstOrder*/
case 556:
if (isNotNull) {
data.firstOrder = (gson.getAdapter(Date.class).read(in));
} else {
data.firstOrder = null;
in.nextNull();
}
break;
/*lastOrder*/
case 180:
if (isNotNull) {
data.lastOrder = (gson.getAdapter(Date.class).read(in));
} else {
data.lastOrder = null;
in.nextNull();
}
break;
/*orders*/
case 171:
if (isNotNull) {
data.orders = (gson.getAdapter(new JsonExportBeanListToken()).read(in));
} else {
data.orders = null;
in.nextNull();
}
break;
default:
// An id with no matching field has its whole value skipped, nested values included, so the loop
// stays on the next member name.
in.skipValue();
break;
}
}
in.endObject();
}
}
