/*
 * Stores messages through MessageBus.publish and MessengerDao.insert, then checks that
 * findByChannel matches channel prefixes and skips expired messages. It also checks that
 * deleteById and deleteByChannel remove rows, the expired one included.
 */
package ro.ixsanix.utils.messaging.db;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.ResultSet;
import java.util.Vector;

import org.junit.jupiter.api.*;

import unnamed.ConnectionPool;
import unnamed.Message;
import unnamed.MessageBus;
import unnamed.QueryRunner;
import unnamed.TestDatabase;

// messages stored, found by channel prefix while valid, deleted
class MessengerDaoTest {

	/**
	 * Joins the message texts with single spaces, so an empty vector gives "".
	 */
	static String texts(Vector<Message> messages) {
		StringBuilder res = new StringBuilder();
		for (Message m : messages) {
			res.append(m.text).append(' ');
		}
		return res.toString().trim();
	}

	@Test
	void storedFoundWhileValidAndDeleted() throws Exception {
		ConnectionPool pool = TestDatabase.reset();
		MessengerDao dao = new MessengerDao(pool.getDatabase());
		long now = System.currentTimeMillis();
		// A message published through the bus is found by the dao below, just like the inserted
		// ones.
		MessageBus.getInstance().publish("ACCESS_CONTROL_CHANNEL", "a", now + 60000);
		dao.insert("ACCESS_OTHER", "b", now + 60000);
		dao.insert("ACCESS_CONTROL_CHANNEL", "expirat", now - 1000);
		dao.insert("KITCHEN", "c", now + 60000);
		pool.commit();

		// The prefix "ACCESS_" matches two channels. The expired message and the KITCHEN message
		// are left out.
		Vector<Message> found = dao.findByChannel("ACCESS_");
		assertEquals("a b", texts(found));
		dao.deleteById(found.get(0).id);
		assertEquals("", texts(dao.findByChannel("ACCESS_CONTROL")));
		dao.deleteByChannel("ACCESS");
		pool.commit();
		// An empty prefix matches every channel, and only the KITCHEN message is left.
		assertEquals("c", texts(dao.findByChannel("")));
		// the expired message went too
		ResultSet rs = QueryRunner.query("select count(*) from messaging", pool.getDatabase());
		rs.next();
		assertEquals(1, rs.getInt(1));
		pool.releaseConnection();
	}
}
