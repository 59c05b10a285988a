/*
 * Gson type token carrying the generic type List<String>.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MessageTypeListTypeToken extends TypeToken<List<String>> {
	public MessageTypeListTypeToken() {
	}
}
