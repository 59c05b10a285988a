package unnamed;

import java.io.IOException;

import com.google.gson.stream.JsonReader;

// every reader name of the generated code, all reading the next name as its field id (-1 when unknown)
public interface JsonNameReader extends aq, FieldIdReader, JsonFieldReader, FieldIndexReader, FieldReader {
	int readName(JsonReader in) throws IOException;

	default int a(JsonReader in) throws IOException {
		return readName(in);
	}

	default int readId(JsonReader in) throws IOException {
		return readName(in);
	}

	default int readFieldId(JsonReader in) throws IOException {
		return readName(in);
	}

	default int readFieldIndex(JsonReader in) throws IOException {
		return readName(in);
	}

	default int readIndex(JsonReader in) throws IOException {
		return readName(in);
	}
}
