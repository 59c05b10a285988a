package ro.ixsanix.stocks;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import ro.prinezo.utils.noarch.Logger;

import unnamed.ConnectionPool;
import unnamed.QueryRunner;
import unnamed.TextPadder;

/** In-store EAN-13 codes: "2", an 11-digit counter, the check digit. */
public final class BarcodeGenerator {
	private long last;

	/** A code above the highest in-store code in products_barcodes and above the last one handed out. */
	public final synchronized String nextBarcode() {
		ConnectionPool pool = ConnectionPool.getInstance();
		// Max over the 11-digit counters as text; equal length makes text order match numeric
		// order. It is NULL when no code matches.
		try (ResultSet rs = QueryRunner.query("select max(substr(barcode, 2, 11)) from products_barcodes where barcode ~ '^2[0-9]{12}$'",
					pool.getDatabase()); Statement st = rs.getStatement()) {
			if (rs.next() && rs.getString(1) != null) {
				last = Math.max(last, Long.parseLong(rs.getString(1)));
			}
			rs.getStatement().close();
			pool.commit();
		} catch (SQLException e) {
			Logger.logException(this, e);
			try {
				pool.rollback();
			} catch (SQLException e1) {
				Logger.logException(this, e1);
			}
			throw new IllegalStateException(e);
		}
		// last keeps growing across calls, so two codes handed out before either is saved still
		// differ.
		last++;
		String code = "2" + TextPadder.pad(11, String.valueOf(last), Character.valueOf('0'), true);
		return code + checkDigit(code);
	}

	/** EAN-13 check digit of the first 12 digits. */
	static final int checkDigit(String digits) {
		int sum = 0;
		for (int i = 0; i < 12; i++) {
			int d = digits.charAt(i) - '0';
			sum += i % 2 == 0 ? d : 3 * d;
		}
		// Outer % 10 maps a sum ending in 0 to 0; e.g. "200000000001" sums 2+3=5, giving 5.
		return (10 - sum % 10) % 10;
	}
}
