/*
 * Plain public-field holder of one booking: ids, start and stop timestamps, rate and advance
 * amounts, flags and texts, with no behaviour.
 */
package unnamed;

import java.sql.Timestamp;

// one calendar row as RezervariDao.readBooking reads it
public class Booking {
	public int status;
	public int clientId;
	public int id;
	public int productId;
	public int promoId;
	public int sex;
	public int agencyId;
	public int orderId;
	public int groupId;
	public int persons;
	public Timestamp start;
	public Timestamp stop;
	public double rate;
	public double advance;
	public boolean rateBlocked;
	public boolean cancelledAdvance;
	public boolean cancelledAdvanceBf;
	public String roomName;
	public String details;
}
