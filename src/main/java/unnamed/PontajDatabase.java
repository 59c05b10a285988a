/*
 * Singleton facade over PontajDao for rules, shifts, and card and client check-in and check-out
 * events. Methods that catch SQLException themselves commit or roll back, then release the
 * connection in finally, and report failure as false or an empty Vector. checkIn and
 * getLastCheckIn instead throw, and they neither commit nor release.
 */
package unnamed;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

import ro.ixsanix.pontaj.PontajDao;
import ro.prinezo.utils.noarch.Logger;

public final class PontajDatabase {

	private static PontajDatabase instance;

	// commit, rollback and releaseConnection act on the calling thread's connection
	public ConnectionPool pool = ConnectionPool.getInstance();

	private PontajDatabase() {
	}

	public static synchronized PontajDatabase getInstance() {
		if (instance == null) {
			instance = new PontajDatabase();
		}
		return instance;
	}

	/**
	 * The dao is kept per connection. When none is registered for this connection it is
	 * registered, and the lookup is repeated.
	 */
	public final PontajDao getDao() {
		Database conn = pool.getConnection();
		PontajDao dao = null;
		while (dao == null) {
			dao = (PontajDao) pool.getDao(PontajDao.class, conn);
			if (dao == null) {
				pool.registerDao(PontajDao.class.getName(), conn);
			}
		}
		return dao;
	}

	// false when the rule could not be stored
	public final boolean addRule(String name, int before, int delay, int extra, Vector shifts, Vector extraShifts) {
		try {
			PontajDao dao = getDao();
			// The rule and all its shifts share one transaction. If any shift insert fails, the
			// rollback also removes the rule, so no rule is stored without its shifts.
			int ruleId = dao.addRule(name, before, delay, extra);
			addShifts(dao, ruleId, shifts);
			addShifts(dao, ruleId, extraShifts);
			pool.commit();
			return true;
		} catch (SQLException e) {
			Logger.logException(this, e);
			rollback();
			return false;
		} finally {
			pool.releaseConnection();
		}
	}

	private static void addShifts(PontajDao dao, int ruleId, Vector shifts) throws SQLException {
		// shifts must be non-null and hold only Shift objects; an empty Vector adds nothing.
		for (int i = 0; i < shifts.size(); i++) {
			Shift shift = (Shift) shifts.elementAt(i);
			dao.addShift(shift.start, shift.stop, ruleId, shift.type);
		}
	}

	// idCard is the carduri id of a staff pass; the caller commits
	public final void checkIn(int idCard, String notice) throws SQLException {
		getDao().addCardEvent(idCard, PontajDao.CHECK_IN, notice);
	}

	/**
	 * Only reads, and leaves the connection taken until the caller releases it.
	 */
	public final Timestamp getLastCheckIn(int idClient) throws SQLException {
		return getDao().findLastCheckIn(idClient);
	}

	public final void checkOut(int idCard) {
		try {
			getDao().addCardEvent(idCard, PontajDao.CHECK_OUT, "");
			pool.commit();
		} catch (SQLException e) {
			Logger.logException(this, e);
			rollback();
		} finally {
			pool.releaseConnection();
		}
	}

	public final void checkOutClient(int idClient) {
		try {
			getDao().addClientEvent(idClient, PontajDao.CHECK_OUT, "");
			pool.commit();
		} catch (SQLException e) {
			Logger.logException(this, e);
			rollback();
		} finally {
			pool.releaseConnection();
		}
	}

	/**
	 * Reads still release the connection in finally. A failure returns an empty Vector, which the
	 * caller cannot tell apart from a query that found no rows.
	 */
	public final Vector getRules() {
		try {
			return getDao().findRules();
		} catch (SQLException e) {
			Logger.logException(this, e);
			return new Vector();
		} finally {
			pool.releaseConnection();
		}
	}

	public final Vector getShifts(int ruleId) {
		try {
			return getDao().findShifts(ruleId);
		} catch (SQLException e) {
			Logger.logException(this, e);
			return new Vector();
		} finally {
			pool.releaseConnection();
		}
	}

	// the check-ins and check-outs in [from, to), oldest first
	public final Vector getEvents(Timestamp from, Timestamp to) {
		try {
			return getDao().findEvents(from, to);
		} catch (SQLException e) {
			Logger.logException(this, e);
			return new Vector();
		} finally {
			pool.releaseConnection();
		}
	}

	/**
	 * A failing rollback is only logged, so the caller's own error handling goes on and its
	 * finally still releases the connection.
	 */
	private void rollback() {
		try {
			pool.rollback();
		} catch (SQLException e) {
			Logger.logException(this, e);
		}
	}
}
