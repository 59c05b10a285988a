/*
 * A report line whose getters format count, unit price and their product with two decimals and a
 * dot, whatever the default locale. For example, count 3 and price 2.5 give amount 7.50.
 */
package unnamed;

import java.util.Locale;

public final class ReportRow {
	public String label;
	public String details;
	public double count;
	public double price;

	public final String getCount() {
		return format(count);
	}

	public final String getPrice() {
		return format(price);
	}

	public final String getAmount() {
		return format(count * price);
	}

	private static String format(double value) {
		return String.format(Locale.US, "%.2f", value);
	}
}
