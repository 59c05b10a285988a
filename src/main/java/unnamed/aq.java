package unnamed;

import java.io.IOException;

import com.google.gson.stream.JsonReader;

public interface aq {
	int a(JsonReader in) throws IOException;
}
