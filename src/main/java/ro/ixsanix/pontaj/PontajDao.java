/*
 * Reads and writes time-tracking data through prepared statements built once from the given
 * Database: rules with their shifts, and check-in or check-out events tied to a card or a client.
 * The constructor builds every statement, so an instance is usable right away. Each method that
 * sets parameters and runs a statement is synchronized, because one statement object is shared by
 * all callers and its parameters would otherwise mix between threads. findEvents turns the joined
 * rows into Event objects keyed by person, which the hours report takes as input.
 */
package ro.ixsanix.pontaj;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

import unnamed.Dao;
import unnamed.Database;
import unnamed.Rule;
import unnamed.Shift;

public class PontajDao implements Dao {

	/**
	 * Values of the tip column; CHECK_IN is also concatenated into the findLastCheckIn query text
	 * when the statements are built.
	 */
	public static final int CHECK_IN = 1;
	public static final int CHECK_OUT = 2;

	// one check-in or check-out of a person
	public static final class Event {
		/**
		 * Key "k" plus the client id or "c" plus the card id, so a client and a card with the same
		 * number stay apart.
		 */
		public String person;
		public String name;
		public int type;
		public Timestamp time;
	}

	private Database connection;

	/**
	 * These three are public, so code outside this class can set their parameters and run them;
	 * the rest are reached only through the methods below.
	 */
	public PreparedStatement deleteRule;
	public PreparedStatement deleteRuleShifts;
	public PreparedStatement updateRule;
	private PreparedStatement insertRule;
	private PreparedStatement insertShift;
	private PreparedStatement findRules;
	private PreparedStatement findShifts;
	private PreparedStatement insertCardEvent;
	private PreparedStatement insertClientEvent;
	private PreparedStatement findLastCheckIn;
	private PreparedStatement findEvents;

	public PontajDao(Database connection) {
		this.connection = connection;
		buildPreparedStatements();
	}

	@Override
	public final void buildPreparedStatements() {
		deleteRule = connection.prepareStatement("delete from pontaj_reguli where id = ?");
		deleteRuleShifts = connection.prepareStatement("delete from pontaj_ture where id_regula = ?");
		updateRule = connection.prepareStatement("update pontaj_reguli set nume = ?, inainte = ?, intarziere = ?, suplimentar = ? where id = ?");
		// The returning clause makes the insert produce a one-row result holding the new id, which
		// is why addRule runs it with executeQuery.
		insertRule = connection.prepareStatement("insert into pontaj_reguli (nume, inainte, intarziere, suplimentar) values (?, ?, ?, ?) returning id");
		insertShift = connection.prepareStatement("insert into pontaj_ture (start, stop, id_regula, tip) values (?, ?, ?, ?)");
		findRules = connection.prepareStatement("select id, nume, inainte, intarziere, suplimentar from pontaj_reguli order by nume, id");
		findShifts = connection.prepareStatement("select start, stop, tip from pontaj_ture where id_regula = ? order by tip, start, id");
		// The client is looked up from carduri with the same card id; a card without a client
		// stores a null id_client, and findEvents then keys the event by the card.
		insertCardEvent = connection.prepareStatement("insert into pontaj (id_card, id_client, tip, data, detalii) values (?, (select id_client from carduri where id = ?), ?, ?, ?)");
		insertClientEvent = connection.prepareStatement("insert into pontaj (id_client, tip, data, detalii) values (?, ?, ?, ?)");
		findLastCheckIn = connection.prepareStatement("select max(data) from pontaj where id_client = ? and tip = " + CHECK_IN);
		// a person is the client when the event has one, else the card
		findEvents = connection.prepareStatement("select pontaj.id_client, pontaj.id_card, pontaj.tip, pontaj.data, coalesce(clients.nume, carduri.nume) as nume "
				+ "from pontaj left outer join carduri on pontaj.id_card = carduri.id left outer join clients on pontaj.id_client = clients.id "
				+ "where pontaj.data >= ? and pontaj.data < ? order by pontaj.data, pontaj.id");
	}

	/**
	 * Returns the id from the single row of the returning clause; the minute values are stored as
	 * given.
	 */
	public final synchronized int addRule(String name, int before, int delay, int extra) throws SQLException {
		insertRule.setString(1, name);
		insertRule.setInt(2, before);
		insertRule.setInt(3, delay);
		insertRule.setInt(4, extra);
		ResultSet rs = insertRule.executeQuery();
		rs.next();
		int id = rs.getInt(1);
		rs.close();
		return id;
	}

	public final synchronized void addShift(Timestamp start, Timestamp stop, int ruleId, int type) throws SQLException {
		insertShift.setTimestamp(1, start);
		insertShift.setTimestamp(2, stop);
		insertShift.setInt(3, ruleId);
		insertShift.setInt(4, type);
		insertShift.execute();
	}

	public final synchronized Vector findRules() throws SQLException {
		Vector rules = new Vector();
		ResultSet rs = findRules.executeQuery();
		while (rs.next()) {
			Rule rule = new Rule();
			rule.id = rs.getInt("id");
			rule.name = rs.getString("nume");
			rule.before = rs.getInt("inainte");
			rule.delay = rs.getInt("intarziere");
			rule.extra = rs.getInt("suplimentar");
			rules.add(rule);
		}
		rs.close();
		return rules;
	}

	public final synchronized Vector findShifts(int ruleId) throws SQLException {
		Vector shifts = new Vector();
		findShifts.setInt(1, ruleId);
		ResultSet rs = findShifts.executeQuery();
		while (rs.next()) {
			Shift shift = new Shift();
			shift.start = rs.getTimestamp("start");
			shift.stop = rs.getTimestamp("stop");
			shift.type = rs.getInt("tip");
			shifts.add(shift);
		}
		rs.close();
		return shifts;
	}

	/**
	 * idCard is bound twice, once as the card and once for the client subquery; the time comes
	 * from the JVM clock at the call, not from the database.
	 */
	public final synchronized void addCardEvent(int idCard, int type, String notice) throws SQLException {
		insertCardEvent.setInt(1, idCard);
		insertCardEvent.setInt(2, idCard);
		insertCardEvent.setInt(3, type);
		insertCardEvent.setTimestamp(4, new Timestamp(System.currentTimeMillis()));
		insertCardEvent.setString(5, notice);
		insertCardEvent.execute();
	}

	/**
	 * Like addCardEvent but for a client with no card: no card id is written.
	 */
	public final synchronized void addClientEvent(int idClient, int type, String notice) throws SQLException {
		insertClientEvent.setInt(1, idClient);
		insertClientEvent.setInt(2, type);
		insertClientEvent.setTimestamp(3, new Timestamp(System.currentTimeMillis()));
		insertClientEvent.setString(4, notice);
		insertClientEvent.execute();
	}

	public final synchronized Timestamp findLastCheckIn(int idClient) throws SQLException {
		findLastCheckIn.setInt(1, idClient);
		ResultSet rs = findLastCheckIn.executeQuery();
		// max over no rows still yields one row holding SQL null, so getTimestamp returns null for
		// a client who has no check-in.
		Timestamp last = rs.next() ? rs.getTimestamp(1) : null;
		rs.close();
		return last;
	}

	/**
	 * Returns events with from <= data < to, ordered by time, with ties broken by id.
	 */
	public final synchronized Vector findEvents(Timestamp from, Timestamp to) throws SQLException {
		Vector events = new Vector();
		findEvents.setTimestamp(1, from);
		findEvents.setTimestamp(2, to);
		ResultSet rs = findEvents.executeQuery();
		while (rs.next()) {
			Event event = new Event();
			int idClient = rs.getInt("id_client");
			// getInt gives 0 for SQL null, so wasNull is what marks a card-only event: client 12
			// gives "k12", and card 5 with no client gives "c5".
			event.person = rs.wasNull() ? "c" + rs.getInt("id_card") : "k" + idClient;
			event.name = rs.getString("nume");
			// Null when neither the client nor the card has a name, since coalesce then yields
			// null; the person key is shown instead.
			if (event.name == null)
				event.name = event.person;
			event.type = rs.getInt("tip");
			event.time = rs.getTimestamp("data");
			events.add(event);
		}
		rs.close();
		return events;
	}
}
