package unnamed;

import java.io.IOException;

import com.google.gson.stream.JsonWriter;

public interface FieldNameWriter {
	void writeName(JsonWriter out, int id) throws IOException;

	void writeFieldName(JsonWriter out, int id) throws IOException;
}
