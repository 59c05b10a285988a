/*
 * Tests CashkioskDao on a freshly reset database: findAccountEntries merges client account rows
 * and paid orders within a window, and the dao exposes prepared statements for order lines and
 * password changes. Each test resets and seeds its own rows and releases the connection at its
 * end.
 */
package ro.prinezo.cashkiosk.db;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.List;

import org.junit.jupiter.api.*;

import unnamed.AccountEntry;
import unnamed.ConnectionPool;
import unnamed.QueryRunner;
import unnamed.TestDatabase;

// a kiosk customer's account history, password change and order lines
class CashkioskDaoTest {

	@Test
	void accountHistoryInDateOrderAndPassword() throws Exception {
		ConnectionPool pool = TestDatabase.reset();
		// Client 5 owns orders 1, 2 and 4, and order 4 closed 40 days ago, outside the 10 day
		// window. Order 3 belongs to client 6. The account rows are 50 for order 2, -10 for order
		// 1 and a -5 correction with no order.
		TestDatabase.execute("insert into products (id, label) values (1, 'Cafea'), (2, 'Incarcare cont');"
				+ "insert into tip_plata (id, name) values (1, 'Numerar'), (2, 'Card');"
				+ "insert into persoane_fizice (id, password) values (5, 'vechi');"
				+ "insert into orders (id, id_client, status, closedate) values (1, 5, 2, now() - interval '3 days'), "
				+ "(2, 5, 2, now() - interval '4 days'), (3, 6, 2, now() - interval '3 days'), (4, 5, 2, now() - interval '40 days');"
				+ "insert into sales (id_order, id_product, quantity_float, ppu) values (1, 1, 2, 5), (2, 2, 1, 50), (3, 1, 1, 5), (4, 1, 1, 5);"
				+ "insert into rest_incasari (id_order, id_tip_plata, suma) values (1, 2, 10), (2, 1, 50), (3, 1, 5), (4, 1, 5);"
				+ "insert into cont_client (id_client, id_order, data, valoare, detalii) values "
				+ "(5, null, now() - interval '1 day', -5, 'greseala'), (5, 2, now() - interval '4 days', 50, 'alimentare'), "
				+ "(5, 1, now() - interval '3 days', -10, 'plata nota')");
		CashkioskDao dao = new CashkioskDao(pool.getDatabase());
		long now = System.currentTimeMillis();
		// The window runs from 10 days ago to now.
		List<AccountEntry> entries = dao.findAccountEntries(5, new Timestamp(now - 10 * 86400000L), new Timestamp(now), 2);
		assertEquals(3, entries.size());
		// Entries come oldest first: the top-up 4 days ago, order 1 three days ago, the correction
		// one day ago.
		assertEquals("alimentare Incarcare 50.0", entries.get(0).detalii + " " + entries.get(0).numetipplata + " " + entries.get(0).valoare);
		// The order entry shows "Nota" and the order id instead of the stored detail, and its
		// payment type is Card, from the payment row of order 1.
		assertEquals("Nota 1 Card -10.0", entries.get(1).detalii + " " + entries.get(1).numetipplata + " " + entries.get(1).valoare);
		assertEquals("greseala Corectie Valorica -5.0", entries.get(2).detalii + " " + entries.get(2).numetipplata + " " + entries.get(2).valoare);
		// The correction has no order, so its order id reads -1.
		assertEquals(-1, entries.get(2).idOrder);

		// Parameter 1 is the order id, and order 1 has a single sale line.
		dao.orderLinesStatement.setInt(1, 1);
		ResultSet rs = dao.orderLinesStatement.executeQuery();
		assertTrue(rs.next());
		assertEquals("Cafea", rs.getString("label"));
		assertFalse(rs.next());

		// Parameter 1 is the new password and parameter 2 the person id, and exactly one row
		// changes.
		dao.updatePasswordStatement.setString(1, "nou");
		dao.updatePasswordStatement.setInt(2, 5);
		assertEquals(1, dao.updatePasswordStatement.executeUpdate());
		rs = QueryRunner.query("select password from persoane_fizice where id = 5", pool.getDatabase());
		assertTrue(rs.next());
		assertEquals("nou", rs.getString(1));
		pool.releaseConnection();
	}

	@Test
	void orderPaidInSeveralRowsCountsItsTotalOnce() throws Exception {
		ConnectionPool pool = TestDatabase.reset();
		// Order 1 has no account row here, and its total of 2 x 5 = 10 is paid in three rows, 4 +
		// 3 + 3.
		TestDatabase.execute("insert into tip_plata (id, name) values (1, 'Numerar'), (2, 'Card');"
				+ "insert into orders (id, id_client, status, closedate) values (1, 5, 2, now() - interval '1 day');"
				+ "insert into sales (id_order, id_product, quantity_float, ppu) values (1, 1, 2, 5);"
				+ "insert into rest_incasari (id_order, id_tip_plata, suma) values (1, 2, 4), (1, 1, 3), (1, 1, 3)");
		long now = System.currentTimeMillis();
		List<AccountEntry> entries = new CashkioskDao(pool.getDatabase()).findAccountEntries(5,
				new Timestamp(now - 10 * 86400000L), new Timestamp(now), 2);
		assertEquals(1, entries.size());
		// The order gives one entry whose value is -10, the sale total counted once. Its payment
		// types are joined as "Card, Numerar", with the repeated cash row listed once.
		assertEquals("Nota 1 Card, Numerar -10.0", entries.get(0).detalii + " " + entries.get(0).numetipplata + " " + entries.get(0).valoare);
		pool.releaseConnection();
	}
}
