package unnamed;

import java.sql.Timestamp;

// one line of RezervariDao.findSalesReport: a room's product total, by payment when grouped so
public class SalesReportRow {
	public String roomName;
	public String paymentType;
	public String productName;
	public Timestamp paidAt;
	public int guestId;
	public int companyId;
	public double vatRate;
	/**
	 * A room's product total as grouped by the report, not a unit price.
	 */
	public double amount;
}
