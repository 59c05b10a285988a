/*
 * Static input checks: non-blank text, an int that Integer.parseInt accepts, and a date a given
 * format reads strictly and to the end.
 */
package ro.prinezo.utils.noarch;

import java.text.DateFormat;
import java.text.ParsePosition;

public final class Validators {

	private Validators() {
	}

	public static final boolean correctString(String value) {
		return value != null && value.trim().length() > 0;
	}

	public static final boolean correctInteger(String value) {
		try {
			Integer.parseInt(value);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static final boolean correctDate(String value, DateFormat format) {
		if (value == null) {
			return false;
		}
		// Locking the format hides the switch to strict parsing from other threads; SharedFormat's
		// synchronized methods use the same lock.
		synchronized (format) {
			boolean lenient = format.isLenient();
			format.setLenient(false);
			ParsePosition pos = new ParsePosition(0);
			// The index check rejects trailing text, such as 12.03.2024x under dd.MM.yyyy, which
			// parses but stops before the x.
			boolean ok = format.parse(value, pos) != null && pos.getIndex() == value.length();
			format.setLenient(lenient);
			return ok;
		}
	}
}
