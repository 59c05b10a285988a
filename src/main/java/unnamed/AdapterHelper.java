package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public class AdapterHelper extends GsonAdapters {
	public static TypeAdapter forValue(Gson gson, Class type, Object value) {
		return getAdapter(gson, type, value);
	}

	public static TypeAdapter forValue(Gson gson, TypeToken type, Object value) {
		return getAdapter(gson, type, value);
	}
}
