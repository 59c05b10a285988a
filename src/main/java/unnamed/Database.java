/*
 * Wraps one JDBC connection that is opened at construction with auto-commit off. Every statement
 * prepared through it stays in an open transaction until commit or rollback is called.
 */
package unnamed;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class Database {
	private Connection connection;

	public Database(String url, String user, String password) throws SQLException {
		connection = DriverManager.getConnection(url, user, password);
		connection.setAutoCommit(false);
	}

	public final Connection getConnection() {
		return connection;
	}

	public final PreparedStatement prepareStatement(String sql) {
		try {
			return connection.prepareStatement(sql);
		} catch (SQLException e) {
			// A failing prepare becomes an unchecked exception whose message is the SQL text, so
			// callers need not declare SQLException.
			throw new IllegalStateException(sql, e);
		}
	}

	public final void commit() throws SQLException {
		connection.commit();
	}

	public final void rollback() throws SQLException {
		connection.rollback();
	}
}
