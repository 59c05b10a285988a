/*
 * Adapts Clients to Gson by delegating to its toJson and fromJson with the stored Gson and the
 * field-id reader and writer. Nulls pass through as JSON null.
 */
package ro.prinezo.android.foodtablet.dao;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import unnamed.FieldIdReader;
import unnamed.FieldIdWriter;
import unnamed.OptimizedAdapter;

public class OptimizedClientsTypeAdapter extends TypeAdapter implements OptimizedAdapter {
    private Gson gson;
    private FieldIdReader nameReader;
    private FieldIdWriter nameWriter;
    
    public OptimizedClientsTypeAdapter(Gson gson, FieldIdReader nameReader, FieldIdWriter nameWriter) {
        this.gson = gson;
        this.nameReader = nameReader;
        this.nameWriter = nameWriter;
    }
    
    /**
     * Writes JSON null for a null value; other values are cast to Clients before delegating, so
     * any other type throws.
     */
    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }

        ((Clients) value).toJson(gson, writer, nameWriter);
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        // A null token is consumed and null returned; otherwise a fresh Clients is built and
        // populated from the object at the reader.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }

        Clients clients = new Clients();
        clients.fromJson(gson, reader, nameReader);
        return clients;
    }
}
