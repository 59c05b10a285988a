/*
 * Drives InReader and OutReader with four-byte card reads against a freshly reset database, then
 * checks each boolean answer together with what the read left in the pontaj, abonamente and
 * messaging tables. setUp seeds six clients whose subscriptions cover the cases the tests need,
 * one card per client, and a staff card with no client. Most tests share the static reader in and
 * the seeded rows, so a read that consumes a session changes the count that later reads see.
 */
package ro.ixsanix.acces;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.*;

import ro.ixsanix.acces.soyal.SoyalCardNumber;
import ro.ixsanix.acces.soyal.rules.InReader;
import ro.ixsanix.acces.soyal.rules.OutReader;
import unnamed.TestDatabase;

// the gate's entry and exit rules, driven with the bytes a Soyal reader sends
class GateRulesTest {
	/**
	 * Entering reader that consumes sessions and accepts only contracts of type PISCINA; it is
	 * built once in setUp.
	 */
	static InReader in;

	@BeforeAll
	static void setUp() throws Exception {
		TestDatabase.reset();
		// Client 1 also starts with one entry two hours old; it has no detalii, so it is not among
		// the tagged entries counted later.
		TestDatabase.execute("insert into tip_contracte (id, name) values (1, 'Piscina'), (2, 'Sala');"
				+ "insert into clients (id, nume) values (1, 'Ion'), (2, 'Ana'), (3, 'Dan'), (4, 'Mia'), (5, 'Geo'), (6, 'Vali');"
				+ "insert into abonamente (id_client, id_contract, descriere, data_start, data_stop, sedinte_ramase) values "
				+ "(1, 1, 'lunar', now() - interval '1 day', now() + interval '20 days', 10),"
				+ "(2, 1, 'expirat', now() - interval '31 days', now() - interval '1 day', 5),"
				+ "(3, 2, 'sala', now() - interval '1 day', now() + interval '20 days', null),"
				+ "(4, 1, 'ultima sedinta', now() - interval '1 day', null, 1),"
				+ "(5, 1, 'ultima zi', now() - interval '1 day', date_trunc('day', now()) + interval '1 day' - interval '1 millisecond', null),"
				+ "(6, 1, 'consumat', now() - interval '1 day', now() + interval '20 days', 0);"
				+ "insert into carduri (card, id_client, nume, temporar) values ('00000:00007', null, 'Paznic', true);"
				+ "insert into pontaj (id_client, tip, data) values (1, 1, now() - interval '2 hours')");
		// The cards of clients 1 to 6 carry the numbers of ids 101 to 106, so card(100 + client)
		// in the tests reads that client's card.
		for (int client = 1; client <= 6; client++) {
			TestDatabase.execute("insert into carduri (card, id_client, temporar) values ('" + cardNo(100 + client) + "', " + client + ", false)");
		}
		in = new InReader("intrare", true);
		in.setTipAbonamente(new Vector<String>(Arrays.asList("PISCINA")));
	}

	/**
	 * Splits id into the four big-endian bytes a reader sends, e.g. 7 gives 0,0,0,7 and 999 gives
	 * 0,0,3,231.
	 */
	static short[] card(int id) {
		return new short[] { (short) (id >>> 24), (short) (id >>> 16 & 0xFF), (short) (id >>> 8 & 0xFF), (short) (id & 0xFF) };
	}

	/**
	 * Card number text in the online format, the form stored in carduri.
	 */
	static String cardNo(int id) {
		return SoyalCardNumber.getCardNumberOnline(card(id));
	}

	/**
	 * Returns the first column of the first row as text; the SQL must yield a row, since getString
	 * with no current row throws SQLException. A new connection per call sees whatever the readers
	 * have committed.
	 */
	static String query(String sql) throws Exception {
		try (Connection c = DriverManager.getConnection(TestDatabase.URL, System.getProperty("user.name"), "");
				ResultSet rs = c.createStatement().executeQuery(sql)) {
			rs.next();
			return rs.getString(1);
		}
	}

	/**
	 * Text of the newest event on the access-control channel; it is form-encoded, so + is a space
	 * and %28, %29, %2C and %3A are parentheses, comma and colon.
	 */
	static String lastEvent() throws Exception {
		return query("select text from messaging where channel = 'ACCESS_CONTROL_CHANNEL' order by id desc limit 1");
	}

	@Test
	void staffPassEntersAndLeaves() throws Exception {
		// The online number is the first two bytes and the last two bytes as five-digit decimals:
		// 0x022E is 558 and 0x4404 is 17412. By the same rule card(7) is the seeded staff card
		// 00000:00007.
		assertEquals("00558:17412", SoyalCardNumber.getCardNumberOnline(new short[] { 0x02, 0x2E, 0x44, 0x04 }));
		assertTrue(in.getResponse(card(7)));
		assertTrue(new OutReader().getResponse(card(7)));
		// The staff card has no client, so its entry and exit are found by card, in insertion
		// order.
		assertEquals("1,2", query("select string_agg(tip::text, ',' order by id) from pontaj where id_card = 1"));
	}

	@Test
	void validSubscriptionEntersUsingASessionWhenDue() throws Exception {
		assertTrue(in.getResponse(card(101)));
		// The first read consumed one of client 1's ten sessions.
		assertEquals("9", query("select sedinte_ramase from abonamente where id_client = 1"));
		assertTrue(lastEvent().matches("u=1&t=.*Ion\\+%28valabil\\+pana\\+la\\+.*%2C\\+9\\+sedinte%29&s=1"), lastEvent());
		// again within abonamenteCheckInSeconds, and through a reader that uses no sessions
		assertTrue(in.getResponse(card(101)));
		// Moving client 1's entries two hours back takes the next read out of that window, so only
		// the reader's flag decides whether a session is used.
		TestDatabase.execute("update pontaj set data = data - interval '2 hours' where id_client = 1");
		InReader noConsume = new InReader("intrare", false);
		// The type is written in a different case than in setUp and still matches client 1's
		// Piscina contract.
		noConsume.setTipAbonamente(new Vector<String>(Arrays.asList("Piscina")));
		assertTrue(noConsume.getResponse(card(101)));
		assertEquals("9", query("select sedinte_ramase from abonamente where id_client = 1"));
		// Three tagged entries: the first read, the repeat and the read through noConsume.
		assertEquals("3", query("select count(*) from pontaj where id_client = 1 and tip = 1 and detalii like 'lunar, card %'"));
		assertTrue(new OutReader().getResponse(card(101)));
		assertEquals("1", query("select count(*) from pontaj where id_client = 1 and tip = 2"));
	}

	@Test
	void statusesOneToThreeEnterFourIsRefused() throws Exception {
		// Client 4 has one session left and no end date; client 5's subscription ends at the last
		// millisecond of today.
		assertTrue(in.getResponse(card(104)));
		assertTrue(lastEvent().endsWith("&s=2"), lastEvent());
		assertTrue(in.getResponse(card(105)));
		assertTrue(lastEvent().endsWith("&s=3"), lastEvent());
		// Client 2's subscription ended yesterday and client 6 has zero sessions; both are refused
		// with status 4 and leave no pontaj row.
		for (int client : new int[] { 2, 6 }) {
			assertFalse(in.getResponse(card(100 + client)));
			assertTrue(lastEvent().startsWith("u=" + client + "&t=") && lastEvent().endsWith("&s=4"), lastEvent());
		}
		assertEquals("0", query("select count(*) from pontaj where id_client in (2, 6)"));
	}

	@Test
	void unknownCardAndOtherContractTypeAreRefused() throws Exception {
		// Card 999 matches no carduri row, so the event has no u= part and names the card number
		// instead.
		assertFalse(in.getResponse(card(999)));
		assertTrue(lastEvent().matches("t=.*Card\\+necunoscut\\+00000%3A00999&s=4"), lastEvent());
		// Client 3's valid subscription is of type Sala, which is not among the reader's types.
		assertFalse(in.getResponse(card(103)));
		assertTrue(lastEvent().startsWith("u=3&") && lastEvent().endsWith("&s=4"), lastEvent());
		// an exit is always let out; reads leave no transaction open (OutReader keeps its connection)
		assertTrue(new OutReader().getResponse(card(999)));
		// Counts server sessions of this database left idle inside an open transaction.
		assertEquals("0", query("select count(*) from pg_stat_activity where datname = current_database() and state like 'idle in transaction%'"));
	}

	@Test
	void noContractTypeConfiguredRefusesClients() throws Exception {
		// Without a setTipAbonamente call this reader has no contract type and refuses even client
		// 1's valid card.
		InReader unconfigured = new InReader("intrare", true);
		assertFalse(unconfigured.getResponse(card(101)));
	}
}
