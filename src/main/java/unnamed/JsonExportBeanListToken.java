/*
 * Gson type token carrying List<JsonExportBean>, so Gson can deserialize the list with its element
 * type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ro.prinezo.android.foodtablet.JsonExportBean;

public class JsonExportBeanListToken extends TypeToken<List<JsonExportBean>> {
	public JsonExportBeanListToken() {
	}
}
