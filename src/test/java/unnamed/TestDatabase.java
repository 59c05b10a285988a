package unnamed;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Scanner;

// recreates the restaurant schema (src/main/resources/schema.sql) in the database named by -Ddburl
public final class TestDatabase {
	public static final String URL = System.getProperty("dburl", "jdbc:postgresql://localhost:5432/test");

	private TestDatabase() {
	}

	public static ConnectionPool reset() throws Exception {
		ConnectionPool pool = ConnectionPool.getInstance();
		pool.releaseConnection();
		try (Connection c = DriverManager.getConnection(URL, System.getProperty("user.name"), "");
				Statement st = c.createStatement();
				InputStream in = TestDatabase.class.getResourceAsStream("/schema.sql")) {
			st.execute("drop schema public cascade; create schema public");
			String sql = new Scanner(in, "UTF-8").useDelimiter("\\A").next().replaceAll("(?m)^--.*$", "");
			for (String statement : sql.split(";")) {
				if (statement.trim().length() > 0) {
					st.execute(statement);
				}
			}
		}
		pool.configure(URL, System.getProperty("user.name"), "");
		return pool;
	}

	public static void execute(String sql) throws Exception {
		try (Connection c = DriverManager.getConnection(URL, System.getProperty("user.name"), "");
				Statement st = c.createStatement()) {
			st.execute(sql);
		}
	}
}
