package unnamed;

import java.io.IOException;

import com.google.gson.stream.JsonWriter;

public interface FieldWriter {
	void writeName(JsonWriter out, int id) throws IOException;
}
