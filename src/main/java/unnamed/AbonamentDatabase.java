/*
 * A lazily created singleton that reads and updates client subscriptions. getAbonamenteForCard
 * joins a card to its client's subscriptions and computes each one's status from the stored
 * status, the dates and the sessions left, all checked against a single shared instant.
 * getContract reads a contract's name. checkIn records a check-in event, may use up one session,
 * and describes what remains. The read methods commit or roll back on the thread's connection
 * themselves, while checkIn leaves the commit to its caller.
 */
package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Vector;

import ro.ixsanix.pontaj.PontajDao;
import ro.ixsanix.utils.Client;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;

// client subscriptions (abonamente) reached through the client's cards
public final class AbonamentDatabase {
	private static AbonamentDatabase instance;

	/**
	 * Indexed by computeStatus, which returns only 1 to 4, so index 0 is never used.
	 */
	private static final String[] STATUS_NAMES = { "", "Activ", "Ultima sedinta", "Ultima zi", "Expirat" };

	private ConnectionPool pool = ConnectionPool.getInstance();

	private AbonamentDatabase() {
	}

	public static synchronized AbonamentDatabase getInstance() {
		if (instance == null) {
			instance = new AbonamentDatabase();
		}
		return instance;
	}

	// 1 valid, 2 one session left, 3 last day, 4 expired (closed, out of its dates or no sessions left)
	private static int computeStatus(int stored, Timestamp start, Timestamp stop, Integer sessionsLeft, long now) {
		// The expiry checks come first. A subscription whose stop has passed or that has 0
		// sessions left returns 4, even if it also ends today. A null date or a null session count
		// skips that particular check.
		if (stored == 4 || (start != null && now < start.getTime()) || (stop != null && now > stop.getTime())
				|| (sessionsLeft != null && sessionsLeft.intValue() <= 0)) {
			return 4;
		}
		// For example, sessionsLeft 1 returns 2 before the last-day check is even made.
		if (sessionsLeft != null && sessionsLeft.intValue() == 1) {
			return 2;
		}
		Calendar endOfDay = Calendar.getInstance();
		endOfDay.setTimeInMillis(DateUtils.startOfDay().getTime());
		endOfDay.add(Calendar.DAY_OF_MONTH, 1);
		// The end of the day is the next midnight, so a stop later today that hasn't passed yet
		// returns 3.
		if (stop != null && stop.getTime() < endOfDay.getTimeInMillis()) {
			return 3;
		}
		return 1;
	}

	public final Vector<CardAccess> getAbonamenteForCard(String cardNo) {
		Vector<CardAccess> res = new Vector<CardAccess>();
		try (PreparedStatement st = pool.getDatabase().prepareStatement(
				"select abonamente.*, clients.nume from carduri inner join abonamente on abonamente.id_client = carduri.id_client "
						+ "inner join clients on clients.id = abonamente.id_client where carduri.card = ? order by abonamente.id")) {
			st.setString(1, cardNo);
			ResultSet rs = st.executeQuery();
			// Read once, so every row is judged against the same instant.
			long now = DateUtils.currentTime();
			while (rs.next()) {
				CardAccess abonament = new CardAccess();
				abonament.id = rs.getInt("id");
				abonament.idClient = rs.getInt("id_client");
				abonament.idContract = rs.getInt("id_contract");
				abonament.description = rs.getString("descriere");
				abonament.clientName = rs.getString("nume");
				// getObject keeps a NULL sedinte_ramase as null, and computeStatus then skips the
				// session checks for that row.
				abonament.status = computeStatus(rs.getInt("status"), rs.getTimestamp("data_start"), rs.getTimestamp("data_stop"),
						(Integer) rs.getObject("sedinte_ramase"), now);
				abonament.statusName = STATUS_NAMES[abonament.status];
				res.add(abonament);
			}
			rs.close();
			pool.commit();
		} catch (SQLException e) {
			Logger.logException(this, e);
			// On error the result is emptied, so callers never receive a partial list.
			res.clear();
			try {
				pool.rollback();
			} catch (SQLException e1) {
				Logger.logException(this, e1);
			}
		}
		return res;
	}

	public final ContractType getContract(int id) {
		// a contract that cannot be read gets an empty name, so no configured contract type accepts it
		ContractType contract = new ContractType();
		// Stays empty when no row matches or when the read fails.
		contract.name = "";
		try (PreparedStatement st = pool.getDatabase().prepareStatement("select name from tip_contracte where id = ?")) {
			st.setInt(1, id);
			ResultSet rs = st.executeQuery();
			if (rs.next()) {
				contract.name = rs.getString("name");
			}
			rs.close();
			pool.commit();
		} catch (SQLException e) {
			Logger.logException(this, e);
			try {
				pool.rollback();
			} catch (SQLException e1) {
				Logger.logException(this, e1);
			}
		}
		return contract;
	}

	// records the entry; a session is used up unless the client already came in within checkInSeconds.
	// Runs on the thread's connection, the caller commits. Returns the validity text.
	public final String checkIn(CardAccess abonament, Client client, Timestamp lastCheckIn, int checkInSeconds, String cardNo,
			boolean consumeSedinte) throws SQLException {
		Database db = pool.getDatabase();
		PontajDatabase.getInstance().getDao().addClientEvent(client.getId(), PontajDao.CHECK_IN, abonament.description + ", card " + cardNo);
		// A session is used up only when consumeSedinte is set and the last check-in is more than
		// checkInSeconds old. For example, with 3600 a re-entry after 10 minutes uses none.
		// lastCheckIn is dereferenced only when consumeSedinte is true. The 1000L multiplier makes
		// the arithmetic long, so a large checkInSeconds can't overflow an int.
		if (consumeSedinte && DateUtils.currentTime() - lastCheckIn.getTime() > checkInSeconds * 1000L) {
			try (PreparedStatement st = db
					.prepareStatement("update abonamente set sedinte_ramase = sedinte_ramase - 1 where id = ? and sedinte_ramase > 0")) {
				st.setInt(1, abonament.id);
				st.execute();
			}
		}
		String validity = null;
		try (PreparedStatement st = db.prepareStatement("select data_stop, sedinte_ramase from abonamente where id = ?")) {
			st.setInt(1, abonament.id);
			ResultSet rs = st.executeQuery();
			if (rs.next()) {
				Timestamp stop = rs.getTimestamp("data_stop");
				Object sessions = rs.getObject("sedinte_ramase");
				if (stop != null) {
					validity = "pana la " + Formatters.DATE_FORMAT_RO.format(stop);
				}
				if (sessions != null) {
					// For example, the result reads pana la followed by the date, then 5 sedinte.
					// It is null when both fields are NULL or no row exists.
					validity = (validity == null ? "" : validity + ", ") + sessions + " sedinte";
				}
			}
			rs.close();
		}
		return validity;
	}
}
