/*
 * Reads customer account history and prepares the other account statements, all built once when
 * the DAO is constructed and kept as fields for reuse. findAccountEntries binds the customer, a
 * time range and one excluded product to a union query. It turns each row into an AccountEntry
 * with a payment label and returns them sorted by AccountEntryComparator.
 */
package ro.prinezo.cashkiosk.db;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AccountEntry;
import unnamed.AccountEntryComparator;
import unnamed.Dao;
import unnamed.Database;

public class CashkioskDao implements Dao {

	private Database database;

	public PreparedStatement updatePasswordStatement;
	private PreparedStatement historyStatement;
	public PreparedStatement orderLinesStatement;

	public CashkioskDao(Database database) {
		this.database = database;
		// Statements are prepared here, so they exist before any query method runs.
		buildPreparedStatements();
	}

	@Override
	public void buildPreparedStatements() {
		updatePasswordStatement = database.prepareStatement("update persoane_fizice set password = ? where id = ?");
		// closed orders of the customer together with account top-ups and manual corrections
		historyStatement = database
				.prepareStatement("select orders.id as id_order, orders.closedate as data, cont_client.detalii "
						+ ",-sum(sales.ppu*sales.quantity_float) as valoare, (select string_agg(distinct tip_plata.name, ', ') from rest_incasari ri "
						+ "inner join tip_plata on tip_plata.id = ri.id_tip_plata where ri.id_order = orders.id and ri.suma >= 0.01) as nume_tip_plata from orders "
						+ "inner join sales on sales.id_order = orders.id "
						+ "left outer join cont_client on cont_client.id_order = orders.id "
						+ "where orders.id_client = ? and orders.closedate is not null and orders.closedate >= ? and orders.closedate <= ? and not (sales.id_product = ? ) "
						+ "and exists (select 1 from rest_incasari ri where ri.id_order = orders.id and ri.suma >= 0.01) "
						+ "group by orders.id, orders.closedate, cont_client.detalii "
						+ "union " + "select coalesce(cont_client.id_order,-1), data, detalii, valoare, 'incarcare_sau_corectie' as nume_tip_plata from cont_client where "
						+ "id_client = ? and (valoare > 0 or cont_client.id_order is null) and cont_client.data >= ? and cont_client.data <= ?"
						+ " order by data");
		orderLinesStatement = database
				.prepareStatement("select sales.*, products.label from sales inner join products on products.id = sales.id_product where sales.id_order = ?");

	}

	public final List<AccountEntry> findAccountEntries(int customerId, Timestamp from, Timestamp to, int retreatProductId)
			throws SQLException {
		List<AccountEntry> result = new ArrayList<AccountEntry>();
		// Placeholders 1 to 4 belong to the closed-orders half of the union, so binding order must
		// follow the SQL text.
		historyStatement.setInt(1, customerId);
		historyStatement.setTimestamp(2, from);
		historyStatement.setTimestamp(3, to);
		historyStatement.setInt(4, retreatProductId);

		// Placeholders 5 to 7 repeat the customer and range for the cont_client half.
		historyStatement.setInt(5, customerId);
		historyStatement.setTimestamp(6, from);
		historyStatement.setTimestamp(7, to);

		ResultSet rs = historyStatement.executeQuery();
		while (rs.next()) {
			Timestamp opendate = rs.getTimestamp("data");
			// getDouble yields 0 for a SQL NULL value.
			Double value = rs.getDouble("valoare");
			String details = rs.getString("detalii");
			String paymentName = rs.getString("nume_tip_plata");
			// Account rows without an order arrive as -1 through coalesce in the query.
			Integer idOrder = rs.getInt("id_order");
			AccountEntry entry = new AccountEntry();

			entry.idOrder = idOrder;
			entry.valoare = value;
			entry.detalii = details;
			entry.localDateTime2 = opendate;
			// For example, order 42 with value -15.5 gets details "Nota 42", a positive row with
			// an order id is labelled "Incarcare", and id -1 becomes "Corectie Valorica".
			if (idOrder != -1) {
				if (value > 0) {
					paymentName = "Incarcare";
				} else {
					entry.detalii = "Nota " + String.valueOf(idOrder);
				}
			} else {
				paymentName = "Corectie Valorica";
			}
			entry.numetipplata = paymentName;
			result.add(entry);
		}

		// Only the result set is closed, and the prepared statement stays open for later calls.
		rs.close();

		// The query's order by data is replaced by the comparator's ordering.
		Collections.sort(result, new AccountEntryComparator());
		return result;
	}

}
