package unnamed;

import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.internal.bind.SerializationDelegatingTypeAdapter;
import com.google.gson.reflect.TypeToken;

// The adapter Gson itself would use to write a field's value: the value's runtime class,
// unless that is written by reflection and the declared type has an adapter of its own.
public class AdapterHelper {
	public static TypeAdapter forValue(Gson gson, Class type, Object value) {
		return forValue(gson, TypeToken.get(type), value);
	}

	public static TypeAdapter forValue(Gson gson, TypeToken type, Object value) {
		TypeAdapter declared = gson.getAdapter(type);
		Type declaredType = type.getType();
		// Null values, generic declared types and exact matches use the declared type's adapter.
		if (value == null || !(declaredType instanceof Class) || value.getClass() == declaredType) {
			return declared;
		}
		TypeAdapter runtime = gson.getAdapter(value.getClass());
		// E.g. a declared type with its own adapter and a plain subclass value: the declared
		// adapter wins.
		if (isReflective(runtime) && !isReflective(declared)) {
			return declared;
		}
		return runtime;
	}

	private static boolean isReflective(TypeAdapter adapter) {
		while (adapter instanceof SerializationDelegatingTypeAdapter) {
			TypeAdapter delegate = ((SerializationDelegatingTypeAdapter) adapter).getSerializationDelegate();
			// An adapter that delegates to itself would otherwise loop forever.
			if (delegate == adapter) {
				break;
			}
			adapter = delegate;
		}
		return adapter instanceof ReflectiveTypeAdapterFactory.Adapter;
	}
}
