package unnamed;

import java.io.IOException;

import com.google.gson.stream.JsonReader;

public interface FieldIndexReader {
	int readFieldIndex(JsonReader in) throws IOException;
}
