/*
 * Turns a level and an optional key into one SQL query over categories, subcategories or products,
 * and returns the result rows as Row items. The int-level getItems used by DataPanel maps an index
 * into the levels array and delegates to the Level overload. query runs the statement on the
 * pooled database and always releases the connection. A clicked Row narrows the next level to its
 * children, and a String key searches product labels.
 */
package unnamed;

import java.awt.Color;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import ro.prinezo.utils.noarch.Logger;

/* sections (categories), categories (subcategories) and products of the restaurant database, for DataPanel and SearchablePanel */
public final class RestaurantDataProvider extends ProductDataProvider implements ItemDataProvider {

	/**
	 * One item: its level, its id, its parent's id (0 for sections), and its label, which toString
	 * returns for display.
	 */
	public static final class Row implements Item {
		public final Level level;
		public final int id;
		public final int parentId;
		public final String label;

		Row(Level level, int id, int parentId, String label) {
			this.level = level;
			this.id = id;
			this.parentId = parentId;
			this.label = label;
		}

		@Override
		public final String toString() {
			return label;
		}

		@Override
		public final Color getColor() {
			return null;
		}
	}

	/* DataPanel: level 0 sections, 1 categories, 2 products; a product is a leaf */
	@Override
	public final Vector getItems(int level, Object parent) {
		// An index past the last level means the clicked item was a leaf, so null signals a
		// selection. With three levels, index 3 returns null.
		return level < levels.length ? getItems(levels[level], parent) : null;
	}

	@Override
	public final Vector getItems(Level level, Object... passThru) {
		// Only the first passThru element is used; a null or empty array means the whole level.
		Object key = passThru == null || passThru.length == 0 ? null : passThru[0];
		String sql;
		Object param = null;
		switch (level) {
		case SECTIE:
			sql = "select id, label, 0 from categories where status = 1";
			break;
		case CATEGORIE:
			// where true lets the optional filter be appended with and in every case.
			sql = "select id, label, id_category from subcategories where true";
			if (key instanceof Row) {
				sql += " and id_category = ?";
				param = ((Row) key).id;
			}
			break;
		default:
			sql = "select id, label, id_subcategory from products where status = 1";
			if (key instanceof Row) {
				Row row = (Row) key;
				/* a clicked product keeps its category's products on screen */
				sql += " and id_subcategory = ?";
				// A clicked product narrows by its parent, and a clicked subcategory by its own
				// id. Clicking product 12 of subcategory 5 and clicking subcategory 5 both list
				// subcategory 5's products.
				param = row.level == Level.PRODUS ? row.parentId : row.id;
			} else if (key instanceof String) {
				sql += " and label ilike ?";
				// Wildcards on both sides make ilike match the key anywhere in the label, ignoring
				// case. The key is bound as a parameter, not spliced into the SQL.
				param = "%" + key + "%";
			}
		}
		// Equal labels are ordered by id, so the order stays stable between calls.
		return query(level, sql + " order by label, id", param);
	}

	private Vector query(Level level, String sql, Object param) {
		Vector items = new Vector();
		ConnectionPool pool = ConnectionPool.getInstance();
		try (PreparedStatement ps = pool.getDatabase().prepareStatement(sql)) {
			if (param != null) {
				ps.setObject(1, param);
			}
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				// Column 1 is the id, 2 the label, 3 the parent id; for sections column 3 is the
				// constant 0.
				items.add(new Row(level, rs.getInt(1), rs.getInt(3), rs.getString(2)));
			}
		} catch (SQLException e) {
			Logger.logException(this, e);
		} finally {
			pool.releaseConnection();
		}
		return items;
	}
}
