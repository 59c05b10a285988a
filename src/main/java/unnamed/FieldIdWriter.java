/*
 * Writes one int id to a Gson JSON stream.
 */
package unnamed;

import java.io.IOException;

import com.google.gson.stream.JsonWriter;

public interface FieldIdWriter {
	void writeId(JsonWriter out, int id) throws IOException;
}
