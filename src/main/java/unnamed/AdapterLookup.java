package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public class AdapterLookup extends GsonAdapters {
	public static TypeAdapter adapterFor(Gson gson, Class type, Object value) {
		return getAdapter(gson, type, value);
	}

	public static TypeAdapter adapterFor(Gson gson, TypeToken type, Object value) {
		return getAdapter(gson, type, value);
	}
}
