package unnamed;

import java.io.IOException;

import com.google.gson.stream.JsonReader;

public interface JsonFieldReader {
	int readFieldId(JsonReader in) throws IOException;

	int readFieldIndex(JsonReader in) throws IOException;
}
