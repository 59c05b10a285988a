package unnamed;

import java.io.IOException;

import com.google.gson.stream.JsonReader;

public interface FieldReader {
	int readIndex(JsonReader in) throws IOException;
}
