/*
 * Gives each thread its own Database and reuses connections that other threads have released.
 * getDatabase binds a connection to the calling thread on first use, and commit and rollback act
 * on that connection. releaseConnection unbinds the connection, rolls back uncommitted work and
 * returns it to the free list, or closes it if that rollback fails. DAOs are cached per connection
 * by class name, and registerDao builds them through a one-argument constructor that accepts the
 * connection.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import ro.prinezo.utils.noarch.Logger;

// one connection per thread; a released connection waits in the free list for the next thread
public final class ConnectionPool {
	private static ConnectionPool instance;

	private String url = "jdbc:postgresql://localhost:5432/test";
	private String user = System.getProperty("user.name");
	private String password = "";

	/**
	 * The connection bound to the current thread, set on first use and cleared on release.
	 */
	private final ThreadLocal<Database> current = new ThreadLocal<Database>();
	private final Vector<Database> free = new Vector<Database>();
	/**
	 * Keyed by connection, so a pooled connection carries its DAOs over to the next thread that
	 * gets it.
	 */
	private final Hashtable<Database, Hashtable<String, Object>> daos = new Hashtable<Database, Hashtable<String, Object>>();

	private ConnectionPool() {
	}

	public static synchronized ConnectionPool getInstance() {
		if (instance == null) {
			instance = new ConnectionPool();
		}
		return instance;
	}

	public final synchronized void configure(String url, String user, String password) {
		this.url = url;
		this.user = user;
		this.password = password;
		// Only idle connections are closed. A connection still bound to a thread keeps its old
		// settings until it is released back into free.
		for (Database db : free) {
			try {
				db.getConnection().close();
			} catch (SQLException e) {
				Logger.logException(this, e);
			}
		}
		free.clear();
	}

	public final Database getConnection() {
		return getDatabase();
	}

	public final Database getDatabase() {
		Database db = current.get();
		if (db == null) {
			// The lock covers only the free list, so a new connection is opened outside it.
			synchronized (this) {
				if (!free.isEmpty()) {
					db = free.remove(free.size() - 1);
				}
			}
			if (db == null) {
				try {
					db = new Database(url, user, password);
				} catch (SQLException e) {
					throw new IllegalStateException("Nu ma pot conecta la " + url, e);
				}
			}
			current.set(db);
		}
		return db;
	}

	public final Object getDao(Class daoClass, Database conn) {
		Hashtable<String, Object> cached = daos.get(conn);
		return cached == null ? null : cached.get(daoClass.getName());
	}

	public final void registerDao(String className, Database conn) {
		try {
			for (Constructor c : Class.forName(className).getConstructors()) {
				Class[] params = c.getParameterTypes();
				// The first public constructor that has a single parameter accepting this
				// connection is used.
				if (params.length == 1 && params[0].isInstance(conn)) {
					Hashtable<String, Object> cached = daos.get(conn);
					if (cached == null) {
						daos.put(conn, cached = new Hashtable<String, Object>());
					}
					cached.put(className, c.newInstance(conn));
					return;
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException(className, e);
		}
		throw new IllegalStateException("Nici un constructor pentru conexiune in " + className);
	}

	public final void commit() throws SQLException {
		getDatabase().commit();
	}

	public final void rollback() throws SQLException {
		getDatabase().rollback();
	}

	public final void releaseConnection() {
		Database db = current.get();
		if (db != null) {
			current.remove();
			try {
				// The rollback discards anything left uncommitted, so the next thread starts
				// clean. Callers therefore must commit before they release.
				db.rollback();
			} catch (SQLException e) {
				Logger.logException(this, e);
				try {
					db.getConnection().close();
				} catch (SQLException e1) {
					Logger.logException(this, e1);
				}
				// A connection whose rollback failed is closed and never goes back into free.
				return;
			}
			synchronized (this) {
				free.add(db);
			}
		}
	}
}
