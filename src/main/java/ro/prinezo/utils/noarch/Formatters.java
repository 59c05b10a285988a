/*
 * Shared date and time formats, day-month-year dates and 24-hour times, each a SimpleDateFormat
 * subclass whose format and parse lock the instance.
 */
package ro.prinezo.utils.noarch;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class Formatters {
	public static final DateFormat DATE_FORMAT_RO = new SharedFormat("dd.MM.yyyy");
	public static final DateFormat SHORT_DATE_FORMAT_RO = new SharedFormat("dd.MM.yy");
	public static final DateFormat TIME_FORMAT = new SharedFormat("HH:mm");
	public static final DateFormat TIME_FORMAT_SECS = new SharedFormat("HH:mm:ss");
	public static final DateFormat DATE_AND_TIME_FORMAT = new SharedFormat("dd.MM.yyyy HH:mm");

	private Formatters() {
	}

	// SimpleDateFormat is not thread safe; the clock, the card readers and the EDT share these
	private static final class SharedFormat extends SimpleDateFormat {
		SharedFormat(String pattern) {
			super(pattern);
		}

		/**
		 * DateFormat.format(Date) and parse(String) pass through these two overloads, so the
		 * everyday calls take the lock; setters such as setLenient do not, so callers changing
		 * settings synchronize on the format, as Validators.correctDate does.
		 */
		@Override
		public synchronized StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
			return super.format(date, toAppendTo, pos);
		}

		@Override
		public synchronized Date parse(String text, ParsePosition pos) {
			return super.parse(text, pos);
		}
	}
}
