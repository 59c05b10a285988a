/*
 * Gson type token for a Map from SystemInfoKey to String.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class SystemInfoTypeToken extends TypeToken<Map<SystemInfoKey, String>> {
	public SystemInfoTypeToken() {
	}
}
