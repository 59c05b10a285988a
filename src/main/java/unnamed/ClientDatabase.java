/*
 * Lazily created singleton that reads one client's id and name from table clients by id.
 */
package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import ro.ixsanix.utils.Client;

public final class ClientDatabase {
	private static ClientDatabase instance;

	private ConnectionPool pool = ConnectionPool.getInstance();

	private ClientDatabase() {
	}

	public static synchronized ClientDatabase getInstance() {
		if (instance == null) {
			instance = new ClientDatabase();
		}
		return instance;
	}

	// read on the thread's connection; the caller ends the transaction
	public final Client getClient(int id) throws SQLException {
		try (PreparedStatement st = pool.getDatabase().prepareStatement("select id, nume from clients where id = ?")) {
			st.setInt(1, id);
			ResultSet rs = st.executeQuery();
			// An unknown id throws SQLException rather than returning null, so it reaches the
			// caller like any other database failure.
			if (!rs.next()) {
				throw new SQLException("Client inexistent: " + id);
			}
			Client client = new Client(rs.getInt("id"), rs.getString("nume"));
			rs.close();
			return client;
		}
	}
}
