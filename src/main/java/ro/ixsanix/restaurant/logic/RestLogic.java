/*
 * Holds a lazily created singleton, loads locations from the database, and caches a map of which
 * fields of the buletine form are visible and required. getRightsRetainerMap builds that map once
 * from Settings and returns the same map afterwards, so later changes to the settings are not
 * seen. getLocations and getAllLocations both go through loadLocations, which maps each row to a
 * Location.
 */
package ro.ixsanix.restaurant.logic;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Vector;

import ro.prinezo.android.foodtablet.dao.Location;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

import unnamed.BarcodeClientHandler;
import unnamed.CommandLineArgs;
import unnamed.ConnectionPool;
import unnamed.QueryRunner;
import unnamed.RightsRetainer;
import unnamed.Settings;

public final class RestLogic {
	public static boolean platformEnabled;

	private static RestLogic instance;
	private static HashMap<String, HashMap<String, RightsRetainer>> rightsRetainerMap;

	public BarcodeClientHandler barcodeClientHandler;

	private RestLogic() {
	}

	/**
	 * Synchronized so that two threads cannot create two instances.
	 */
	public static synchronized RestLogic getInstance() {
		if (instance == null) {
			instance = new RestLogic();
		}
		return instance;
	}

	/** What the user sees and must fill in, per form and field (settings form.field.visible / form.field.required). */
	public static synchronized HashMap<String, HashMap<String, RightsRetainer>> getRightsRetainerMap() {
		if (rightsRetainerMap == null) {
			rightsRetainerMap = new HashMap<String, HashMap<String, RightsRetainer>>();
			HashMap<String, RightsRetainer> buletine = new HashMap<String, RightsRetainer>();
			// The keys look like buletine.cnp.visible; by default a field is visible and optional.
			for (String field : new String[] { "seria", "numarul", "cnp" }) {
				RightsRetainer rights = new RightsRetainer();
				// Boolean.valueOf is true only for "true" in any case, so any other text, such as
				// "yes", reads as false.
				rights.visible = Boolean.valueOf(Settings.getInstance().get("buletine." + field + ".visible", "true").trim());
				rights.required = Boolean.valueOf(Settings.getInstance().get("buletine." + field + ".required", "false").trim());
				buletine.put(field, rights);
			}
			rightsRetainerMap.put("buletine", buletine);
		}
		return rightsRetainerMap;
	}

	public final Vector getAllLocations(int status) {
		// status is an int, so only digits enter the SQL text.
		return loadLocations("select id, name, status from locations where status = " + status + " order by id");
	}

	/** The locations with these ids (texts); ids that are not numbers are left out. */
	public final Vector getLocations(Vector ids) {
		Vector<Integer> numbers = new Vector<Integer>();
		for (Object id : ids) {
			if (Validators.correctInteger(String.valueOf(id))) {
				numbers.add(Integer.valueOf(String.valueOf(id)));
			}
		}
		// With no numeric id there is no query to run, and an empty list is returned.
		if (numbers.isEmpty()) {
			return new Vector();
		}
		return loadLocations("select id, name, status from locations where id in " + CommandLineArgs.toInList(numbers) + " order by id");
	}

	private Vector loadLocations(String sql) {
		Vector res = new Vector();
		ConnectionPool pool = ConnectionPool.getInstance();
		// The result set and its statement both close when the block ends. On an error a rollback
		// is tried, and the locations read before the error are still returned.
		try (ResultSet rs = QueryRunner.query(sql, pool.getDatabase()); Statement st = rs.getStatement()) {
			while (rs.next()) {
				Location location = new Location();
				location.setId(rs.getInt("id"));
				location.setNume(rs.getString("name"));
				// A location counts as active only when its status is exactly 1.
				location.setStatus(rs.getInt("status") == 1);
				res.add(location);
			}
			rs.getStatement().close();
			pool.commit();
		} catch (SQLException e) {
			Logger.logException(this, e);
			try {
				pool.rollback();
			} catch (SQLException e1) {
				Logger.logException(this, e1);
			}
		}
		return res;
	}
}
