/*
 * Reads one int id from a Gson JSON stream.
 */
package unnamed;

import java.io.IOException;

import com.google.gson.stream.JsonReader;

public interface FieldIdReader {
	int readId(JsonReader in) throws IOException;
}
