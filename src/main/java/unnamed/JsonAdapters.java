package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public class JsonAdapters extends GsonAdapters {
	public static TypeAdapter getTypeAdapter(Gson gson, Class type, Object value) {
		return getAdapter(gson, type, value);
	}
}
