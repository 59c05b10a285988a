package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public class ap extends GsonAdapters {
	public static TypeAdapter a(Gson gson, Class type, Object value) {
		return getAdapter(gson, type, value);
	}
}
