/*
 * Static date helpers: the current time, local midnight, a fixed earliest date, lenient parsing,
 * and joining a day with an hour and minute typed into a text component. combine wraps
 * combineDateAndTime and turns its checked parse failure into an unchecked one that carries the
 * typed text.
 */
package unnamed;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import javax.swing.text.JTextComponent;

import ro.prinezo.utils.noarch.Formatters;

public final class DateUtils {
	public static final long MILLIS_PER_MINUTE = 60000L;

	private DateUtils() {
	}

	public static final long currentTime() {
		return System.currentTimeMillis();
	}

	/**
	 * Gives midnight today in the default time zone; called at 14:37:05.120, it returns today at
	 * 00:00:00.000.
	 */
	public static final Timestamp startOfDay() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return new Timestamp(c.getTimeInMillis());
	}

	public static final Date getMinimumDate() {
		Calendar c = Calendar.getInstance();
		// clear drops the current clock fields first, so the result is exactly 00:00:00.000 on
		// that day and carries no part of today's time.
		c.clear();
		c.set(1900, Calendar.JANUARY, 1);
		return c.getTime();
	}

	public static final Date parseDate(String text, DateFormat format) {
		// Null, empty or blank text, and text the format cannot parse, all give null instead of an
		// exception.
		if (text == null || text.trim().length() == 0) {
			return null;
		}
		try {
			return format.parse(text.trim());
		} catch (ParseException e) {
			return null;
		}
	}

	public static final Date combineDateAndTime(Date day, JTextComponent hhmm) throws ParseException {
		Calendar time = Calendar.getInstance();
		time.setTime(Formatters.TIME_FORMAT.parse(hhmm.getText().trim()));
		Calendar c = Calendar.getInstance();
		c.setTime(day);
		// Only hour and minute come from the parsed text, and seconds and milliseconds are zeroed.
		// For example, text 09:30 turns day at 17:45:12 into the same day at 09:30:00.000.
		c.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
		c.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}

	public static final Date combine(Date day, JTextComponent hhmm) {
		try {
			return combineDateAndTime(day, hhmm);
		} catch (ParseException e) {
			throw new IllegalArgumentException(hhmm.getText(), e);
		}
	}
}
