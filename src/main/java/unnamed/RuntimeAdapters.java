package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public class RuntimeAdapters extends GsonAdapters {
	public static TypeAdapter adapterFor(Gson gson, Class type, Object value) {
		return getAdapter(gson, type, value);
	}
}
