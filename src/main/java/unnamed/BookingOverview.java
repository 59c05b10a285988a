package unnamed;

import java.sql.Timestamp;

// a stay in a room, as RezervariDao.findByPeriod reads it
public class BookingOverview {
	public Timestamp start;
	public Timestamp stop;
	public int clientId;
	public int calendarId;
	public int tableId;
	public int orderId;
	public String cameraName;
	public double rate;
	public boolean virtual;
}
