/*
 * Gson TypeToken that captures HashMap<String, Double>, so that generic type survives erasure.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class PlatiMapToken extends TypeToken<HashMap<String, Double>> {
	public PlatiMapToken() {
	}
}
