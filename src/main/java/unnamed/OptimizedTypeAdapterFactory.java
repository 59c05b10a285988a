/*
 * Gson calls create for each type it meets: the nine bean classes are matched by exact class, any
 * other class is searched for a toJson/fromJson pair by reflection, and a null return leaves the
 * type to Gson's other factories. Every adapter made here, and every generated method call, gets
 * this factory's single JsonNameTable.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import ro.prinezo.android.foodtablet.dao.Categorie;
import ro.prinezo.android.foodtablet.dao.Clients;
import ro.prinezo.android.foodtablet.dao.Files;
import ro.prinezo.android.foodtablet.dao.Location;
import ro.prinezo.android.foodtablet.dao.Menu_choice;
import ro.prinezo.android.foodtablet.dao.Menus;
import ro.prinezo.android.foodtablet.dao.Orders;
import ro.prinezo.android.foodtablet.dao.OptimizedCategorieTypeAdapter;
import ro.prinezo.android.foodtablet.dao.OptimizedClientsTypeAdapter;
import ro.prinezo.android.foodtablet.dao.OptimizedFilesTypeAdapter;
import ro.prinezo.android.foodtablet.dao.OptimizedLocationTypeAdapter;
import ro.prinezo.android.foodtablet.dao.OptimizedMenu_choiceTypeAdapter;
import ro.prinezo.android.foodtablet.dao.OptimizedMenusTypeAdapter;
import ro.prinezo.android.foodtablet.dao.OptimizedOrdersTypeAdapter;
import ro.prinezo.android.foodtablet.dao.OptimizedPromotionsTypeAdapter;
import ro.prinezo.android.foodtablet.dao.OptimizedSalesTypeAdapter;
import ro.prinezo.android.foodtablet.dao.Promotions;
import ro.prinezo.android.foodtablet.dao.Sales;

// Gives Gson the optimized adapters of the beans: the nine Optimized*TypeAdapters for their classes,
// and for every other class with generated toJson/fromJson methods an adapter calling those.
public class OptimizedTypeAdapterFactory implements TypeAdapterFactory {
	/**
	 * One name table for the whole factory, passed to both name-table parameters of each Optimized
	 * adapter and to each generated method.
	 */
	private final JsonNameTable names = new JsonNameTable();

	public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
		// Exact class comparison: a subclass of one of the nine beans does not get its optimized
		// adapter and goes to the reflective branch.
		Class<?> c = type.getRawType();
		TypeAdapter adapter;
		if (c == Categorie.class) {
			adapter = new OptimizedCategorieTypeAdapter(gson, names, names);
		} else if (c == Clients.class) {
			adapter = new OptimizedClientsTypeAdapter(gson, names, names);
		} else if (c == Files.class) {
			adapter = new OptimizedFilesTypeAdapter(gson, names, names);
		} else if (c == Location.class) {
			adapter = new OptimizedLocationTypeAdapter(gson, names, names);
		} else if (c == Menu_choice.class) {
			adapter = new OptimizedMenu_choiceTypeAdapter(gson, names, names);
		} else if (c == Menus.class) {
			adapter = new OptimizedMenusTypeAdapter(gson, names, names);
		} else if (c == Orders.class) {
			adapter = new OptimizedOrdersTypeAdapter(gson, names, names);
		} else if (c == Promotions.class) {
			adapter = new OptimizedPromotionsTypeAdapter(gson, names, names);
		} else if (c == Sales.class) {
			adapter = new OptimizedSalesTypeAdapter(gson, names, names);
		} else {
			Method toJson = generated(c, "toJson", JsonWriter.class);
			Method fromJson = generated(c, "fromJson", JsonReader.class);
			// Both methods are needed; a class with only one of them is left to other factories.
			if (toJson == null || fromJson == null) {
				return null;
			}
			adapter = new GeneratedCodeAdapter(gson, c, toJson, fromJson);
		}
		// The cast holds because the adapter was chosen for the raw class of this type.
		return (TypeAdapter<T>) adapter;
	}

	// toJson(Gson, JsonWriter, names) or toJson$N(..), the same for fromJson
	private Method generated(Class<?> c, String prefix, Class<?> stream) {
		// getDeclaredMethods covers only the class's own methods, so inherited ones are not found;
		// when several match, the first in reflection order wins.
		for (Method m : c.getDeclaredMethods()) {
			Class<?>[] p = m.getParameterTypes();
			// The name is prefix exactly or prefix plus "$" and more, e.g. toJson$2 but not
			// toJsonX; the third parameter may be declared as JsonNameTable or any supertype it
			// implements.
			if ((m.getName().equals(prefix) || m.getName().startsWith(prefix + "$")) && p.length == 3
					&& p[0] == Gson.class && p[1] == stream && p[2].isInstance(names)) {
				return m;
			}
		}
		return null;
	}

	/**
	 * Inner class, so invoke can pass the factory's name table.
	 */
	private final class GeneratedCodeAdapter extends TypeAdapter implements OptimizedAdapter {
		private final Gson gson;
		private final Class<?> type;
		private final Method toJson;
		private final Method fromJson;

		GeneratedCodeAdapter(Gson gson, Class<?> type, Method toJson, Method fromJson) {
			this.gson = gson;
			this.type = type;
			this.toJson = toJson;
			this.fromJson = fromJson;
		}

		public final void write(JsonWriter out, Object value) throws IOException {
			if (value == null) {
				out.nullValue();
				return;
			}
			invoke(toJson, value, out);
		}

		public final Object read(JsonReader in) throws IOException {
			if (in.peek() == JsonToken.NULL) {
				in.nextNull();
				return null;
			}
			Object value;
			try {
				// Needs a no-argument constructor; a missing or inaccessible one becomes
				// JsonIOException.
				value = type.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new JsonIOException("Nu se poate crea " + type.getName(), e);
			}
			invoke(fromJson, value, in);
			return value;
		}

		private void invoke(Method m, Object bean, Object stream) throws IOException {
			try {
				// Called without setAccessible, so a method this code may not access throws
				// IllegalAccessException, wrapped below.
				m.invoke(bean, gson, stream, names);
			} catch (InvocationTargetException e) {
				// Unwrapping lets IOExceptions and runtime exceptions from generated code reach
				// Gson unchanged; anything else, Errors included, is wrapped in JsonIOException.
				Throwable cause = e.getCause();
				if (cause instanceof IOException) {
					throw (IOException) cause;
				}
				if (cause instanceof RuntimeException) {
					throw (RuntimeException) cause;
				}
				throw new JsonIOException(cause);
			} catch (IllegalAccessException e) {
				throw new JsonIOException(e);
			}
		}
	}
}
