package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public class TypeAdapters extends GsonAdapters {
	public static TypeAdapter adapter(Gson gson, Class type, Object value) {
		return getAdapter(gson, type, value);
	}

	public static TypeAdapter of(Gson gson, Class type, Object value) {
		return getAdapter(gson, type, value);
	}
}
