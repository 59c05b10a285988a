package unnamed;

import java.io.IOException;

import com.google.gson.stream.JsonWriter;

public interface as {
	void a(JsonWriter out, int id) throws IOException;
}
