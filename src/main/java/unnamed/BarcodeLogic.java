/*
 * A singleton that runs single-parameter lookups on the categories, products and products_barcodes
 * tables. Each public method passes its SQL, one parameter and a row kind to query. query maps
 * each row to a Sectie, a Product or a barcode string and commits. On SQLException it logs, rolls
 * back and returns the rows it had read up to that point.
 */
package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import ro.ixsanix.nomenclatura.Product;
import ro.prinezo.android.foodtablet.dao.Sectie;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

/** Sections (categories) and product barcodes. */
public final class BarcodeLogic {
	private static BarcodeLogic instance;

	private BarcodeLogic() {
	}

	public static synchronized BarcodeLogic getInstance() {
		if (instance == null) {
			instance = new BarcodeLogic();
		}
		return instance;
	}

	public final Vector loadSectii(int status) {
		return query("select id, label, status from categories where status = ? order by id", Integer.valueOf(status), 's');
	}

	/** The section with this id, null when there is none. */
	public final Sectie findSectie(String id) {
		// A non-numeric id returns null without touching the database.
		if (!Validators.correctInteger(id)) {
			return null;
		}
		Vector res = query("select id, label, status from categories where id = ?", Integer.valueOf(id), 's');
		return res.isEmpty() ? null : (Sectie) res.get(0);
	}

	/** The active product that has this barcode, null when there is none. */
	public final Product findProductByBarcode(String barcode) {
		Vector res = query("select products.id, products.label, products.cod from products "
				+ "inner join products_barcodes on products.id = products_barcodes.id_product "
				+ "where products_barcodes.barcode = ? and products.status = 1 order by products.id", barcode, 'p');
		// When several active products share the barcode, the lowest id wins because of the order
		// by.
		return res.isEmpty() ? null : (Product) res.get(0);
	}

	public final Vector<String> getProductBarcodes(int productId) {
		return query("select barcode from products_barcodes where id_product = ? order by barcode", Integer.valueOf(productId), 'b');
	}

	// one row kind: s sections, p products, b barcodes
	private Vector query(String sql, Object param, char kind) {
		Vector res = new Vector();
		ConnectionPool pool = ConnectionPool.getInstance();
		try (PreparedStatement st = pool.getDatabase().prepareStatement(sql)) {
			// setObject lets the same helper bind both Integer and String parameters.
			st.setObject(1, param);
			ResultSet rs = st.executeQuery();
			while (rs.next()) {
				if (kind == 's') {
					Sectie sectie = new Sectie(rs.getInt("id"));
					sectie.setNume(rs.getString("label"));
					// A status of 1 becomes true, and any other value becomes false.
					sectie.setStatus(rs.getInt("status") == 1);
					res.add(sectie);
				} else if (kind == 'p') {
					res.add(new Product(rs.getInt("id"), rs.getString("label"), rs.getString("cod")));
				} else {
					res.add(rs.getString("barcode"));
				}
			}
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
