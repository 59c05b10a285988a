/*
 * Static string helpers: fixed-width padding with truncation, splitting on a separator with blank
 * parts dropped, and URL form encoding of a Hashtable.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public final class TextPadder {

	private TextPadder() {
	}

	public static final String pad(int size, String value, Character fill, boolean right) {
		String text = value == null ? "" : value;
		// Longer text is cut, so for a non-negative size the result has exactly size characters;
		// e.g. pad(5, "abc", '0', true) gives "00abc".
		if (text.length() >= size) {
			return text.substring(0, size);
		}
		StringBuilder padding = new StringBuilder();
		for (int i = text.length(); i < size; i++) {
			padding.append(fill.charValue());
		}
		return right ? padding + text : text + padding;
	}

	public static final Vector<String> split(String text, char separator) {
		Vector<String> res = new Vector<String>();
		// Adjacent separators yield no token and blank parts are dropped; e.g. "a, ,b,," split on
		// ',' gives [a, b].
		StringTokenizer tokens = new StringTokenizer(text == null ? "" : text, String.valueOf(separator));
		while (tokens.hasMoreTokens()) {
			String token = tokens.nextToken().trim();
			if (token.length() > 0) {
				res.add(token);
			}
		}
		return res;
	}

	public static final String encode(Hashtable<String, String> values) {
		StringBuilder res = new StringBuilder();
		try {
			// Pairs follow the Hashtable's unspecified order; every Java platform must support
			// UTF-8, so the catch should not occur.
			for (Enumeration<String> keys = values.keys(); keys.hasMoreElements();) {
				String key = keys.nextElement();
				if (res.length() > 0) {
					res.append('&');
				}
				res.append(URLEncoder.encode(key, "UTF-8")).append('=').append(URLEncoder.encode(values.get(key), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		return res.toString();
	}
}
