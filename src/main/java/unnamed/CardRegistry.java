/*
 * Lazily created singleton that finds a pass by card number in table carduri on the pool's
 * connection and ends its own transaction.
 */
package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import ro.prinezo.utils.noarch.Logger;

// temporary and staff passes: cards that open the gate without a subscription
public final class CardRegistry {
	private static CardRegistry instance;

	private ConnectionPool pool = ConnectionPool.getInstance();

	private CardRegistry() {
	}

	public static synchronized CardRegistry getInstance() {
		if (instance == null) {
			instance = new CardRegistry();
		}
		return instance;
	}

	public final ClientCard findByCardNumber(String cardNo) {
		ClientCard card = null;
		// Only rows flagged temporar match; when several rows match, the first one returned is
		// used.
		try (PreparedStatement st = pool.getDatabase().prepareStatement("select id, nume from carduri where card = ? and temporar = true")) {
			st.setString(1, cardNo);
			ResultSet rs = st.executeQuery();
			if (rs.next()) {
				card = new ClientCard();
				card.id = rs.getInt("id");
				card.name = rs.getString("nume");
			}
			rs.close();
			pool.commit();
		} catch (SQLException e) {
			Logger.logException(this, e);
			// On a database error the read is rolled back and null comes back, the same result as
			// for an unknown card.
			try {
				pool.rollback();
			} catch (SQLException e1) {
				Logger.logException(this, e1);
			}
		}
		return card;
	}
}
