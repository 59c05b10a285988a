/*
 * Prints each message as one line on standard error with time to the second, level, source class
 * name and text; logException also prints the stack trace.
 */
package ro.prinezo.utils.noarch;

import java.util.Date;

public final class Logger {

	private Logger() {
	}

	public static final void logException(Object source, Throwable e) {
		log("ERROR", source, String.valueOf(e));
		e.printStackTrace();
	}

	public static final void logDebug(Object source, String text) {
		log("DEBUG", source, text);
	}

	public static final void logWarning(Object source, String text) {
		log("WARN", source, text);
	}

	private static void log(String level, Object source, String text) {
		// A Class source is named as itself, so static code can pass its class; any other source
		// by its runtime class, and null as "-".
		String name = source == null ? "-" : (source instanceof Class ? ((Class) source).getName() : source.getClass().getName());
		System.err.println(Formatters.TIME_FORMAT_SECS.format(new Date()) + " " + level + " " + name + ": " + text);
	}
}
