package unnamed;

import java.io.IOException;

import com.google.gson.stream.JsonWriter;

// every writer name of the generated code, all writing the JSON name of a field id
public interface JsonNameWriter extends as, FieldNameWriter, FieldIdWriter, JsonFieldWriter, FieldWriter {
	void writeName(JsonWriter out, int id) throws IOException;

	default void a(JsonWriter out, int id) throws IOException {
		writeName(out, id);
	}

	default void writeFieldName(JsonWriter out, int id) throws IOException {
		writeName(out, id);
	}

	default void writeId(JsonWriter out, int id) throws IOException {
		writeName(out, id);
	}
}
