package unnamed;

import java.sql.SQLException;

import ro.ixsanix.utils.messaging.db.MessengerDao;

// events for the screens that follow a channel; stored in messaging on the thread's connection, the caller commits
public final class MessageBus {
	/**
	 * Created on first use in the synchronized getInstance, then shared.
	 */
	private static MessageBus instance;

	private ConnectionPool pool = ConnectionPool.getInstance();

	private MessageBus() {
	}

	public static synchronized MessageBus getInstance() {
		if (instance == null) {
			instance = new MessageBus();
		}
		return instance;
	}

	/**
	 * The first publish on a connection registers MessengerDao and looks it up again, because the
	 * pool has none for that connection yet.
	 */
	private MessengerDao getDao() {
		Database conn = pool.getConnection();
		MessengerDao dao = (MessengerDao) pool.getDao(MessengerDao.class, conn);
		if (dao == null) {
			pool.registerDao(MessengerDao.class.getName(), conn);
			dao = (MessengerDao) pool.getDao(MessengerDao.class, conn);
		}
		return dao;
	}

	/**
	 * validUntil goes to the insert unchanged.
	 */
	public final void publish(String channel, String text, long validUntil) throws SQLException {
		getDao().insert(channel, text, validUntil);
	}
}
