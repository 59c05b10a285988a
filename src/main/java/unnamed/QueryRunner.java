/*
 * Static helpers that run one SQL query on a new Statement and return the ResultSet; the Database
 * overload uses that database's getConnection.
 */
package unnamed;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

public final class QueryRunner {

	private QueryRunner() {
	}

	public static final ResultSet query(String sql, Connection connection) throws SQLException {
		return connection.createStatement().executeQuery(sql);
	}

	public static final ResultSet query(String sql, Database database) throws SQLException {
		return query(sql, database.getConnection());
	}
}
