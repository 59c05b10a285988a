/*
 * Configures the connection pool from the arguments, then builds on the Swing event thread a
 * window with three tabs. The products tab switches a CardLayout between a read-only list and an
 * edit panel, linked through ListAction and AddEditAction callbacks. The touch tab puts a
 * DataPanel and a SearchablePanel over one RestaurantDataProvider, and the date tab reads a
 * DateTimePanel into a label. Each database access takes the pool's connection and releases it in
 * finally, and each write commits before release.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import net.miginfocom.swing.MigLayout;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.utils.gui.table.AbstractAddEditPanel;
import ro.ixsanix.utils.gui.table.AbstractListPanel;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

/* the widgets library on the restaurant database: products with their bar codes, touch panels, date and id card fields, clock */
public final class WidgetsExample {

	public static void main(String[] args) {
		// The pool is configured before invokeLater queues the GUI build, so no tab can query the
		// database before configuration.
		ConnectionPool.getInstance().configure(CommandLineArgs.getArgumentOrDefault("-dburl", args, "jdbc:postgresql://localhost:5432/test"),
				CommandLineArgs.getArgumentOrDefault("-dbuser", args, System.getProperty("user.name")), CommandLineArgs.getArgumentOrDefault("-dbpassword", args, ""));
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				JFrame frame = new JFrame("Widgets");
				ColorUtils.parentWindow = frame;
				frame.getContentPane().add(createTabs());
				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				frame.setSize(1000, 700);
				frame.setVisible(true);
			}
		});
	}

	static JTabbedPane createTabs() {
		JTabbedPane tabs = new JTabbedPane();
		tabs.addTab("Produse", createProductsCard());
		tabs.addTab("Touch", createTouchPanel());
		tabs.addTab("Date", createDatePanel());
		return tabs;
	}

	/* the list of products; a double click opens the product with its bar codes */
	static JPanel createProductsCard() {
		// list and edit share this card panel; the names list and edit given to add below are the
		// keys that show switches between.
		final CardLayout cards = new CardLayout();
		final JPanel card = new JPanel(cards);
		final ProductListPanel list = new ProductListPanel();
		final ProductEditPanel edit = new ProductEditPanel();
		// The product is loaded into the edit panel before its card is shown, so the form never
		// appears with the previous product.
		list.action = new ListAction() {
			public void rowSelected(Object row) {
				edit.edit((Product) row);
				cards.show(card, "edit");
			}
		};
		edit.setAction(new AddEditAction() {
			public void saved(Object row) {
				// After a save or a delete, the list is reloaded so it matches the database.
				cards.show(card, "list");
				list.refresh();
			}

			public void back() {
				cards.show(card, "list");
			}
		});
		// The first card added is shown first, so the list appears at start.
		card.add(list, "list");
		card.add(edit, "edit");
		return card;
	}

	/* DataPanel and SearchablePanel over the same provider; a product click in DataPanel is shown below it */
	static JPanel createTouchPanel() {
		final RestaurantDataProvider provider = new RestaurantDataProvider();
		final JLabel selected = new JLabel(" ");
		// The wrapper passes the provider's results through unchanged, and uses the null that
		// marks a leaf click to show that item's label below the panel.
		DataPanel dataPanel = new DataPanel(new ItemDataProvider() {
			public Vector getItems(int level, Object parent) {
				Vector items = provider.getItems(level, parent);
				if (items == null) {
					selected.setText("Selectat: " + parent);
				}
				return items;
			}
		}, 14, true, 3, 2, true);
		JPanel left = new JPanel(new BorderLayout());
		left.add(dataPanel, BorderLayout.CENTER);
		left.add(selected, BorderLayout.SOUTH);

		final SearchablePanel searchable = new SearchablePanel(provider, provider, (byte) 0);
		final JTextField search = new JTextField(15);
		JButton searchButton = new JButton("Cauta");
		ActionListener searchListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (Validators.correctString(search.getText())) {
					searchable.searchTerm = search.getText().trim();
					searchable.rebuild(null);
				} else {
					searchable.clearSearch();
				}
				searchable.repaint();
			}
		};
		searchButton.addActionListener(searchListener);
		// A JTextField fires its action on Enter, so the button and the Enter key share one
		// handler.
		search.addActionListener(searchListener);
		JPanel searchBar = new JPanel();
		searchBar.add(search);
		searchBar.add(searchButton);
		JPanel top = new JPanel(new BorderLayout());
		top.add(searchBar, BorderLayout.NORTH);
		top.add(searchable, BorderLayout.CENTER);
		JPanel right = new JPanel(new BorderLayout());
		// At NORTH the search area keeps its preferred height instead of stretching over the whole
		// column.
		right.add(top, BorderLayout.NORTH);

		// Two equal columns 10 pixels apart: DataPanel on the left, search on the right.
		JPanel panel = new JPanel(new GridLayout(1, 2, 10, 0));
		panel.add(left);
		panel.add(right);
		return panel;
	}

	static JPanel createDatePanel() {
		// wrap 2 puts two components on each row, and the second column takes the extra width.
		JPanel panel = new JPanel(new MigLayout("wrap 2", "[][grow]"));
		final DateTimePanel dateTime = new DateTimePanel("Data si ora");
		final JLabel read = new JLabel(" ");
		JButton check = new JButton("Citeste data");
		check.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Date date = dateTime.getDateTime();
				// When getDateTime returns null, the label gets a single space, like the other
				// empty labels here, instead of text.
				read.setText(date == null ? " " : Formatters.DATE_AND_TIME_FORMAT.format(date));
			}
		});
		panel.add(dateTime, "growx");
		panel.add(new ClockPanel());
		panel.add(check);
		panel.add(read);
		// span 2 gives the id card panel a whole row.
		panel.add(new IdCardPanel(), "span 2, growx");
		return panel;
	}

	static final class ProductListPanel extends AbstractListPanel {

		ProductListPanel() {
			// The constructor calls doStuff, which runs initialize, so the table is built as soon
			// as the panel exists.
			doStuff();
		}

		@Override
		public final void doStuff() {
			initialize();
		}

		@Override
		public final ListTableModel createTableModel() {
			return new ListTableModel(new String[] { "Id", "Denumire", "Cod" }, new ObjectTableModel() {
				public Object getValueAt(int row, int column, Vector rows) {
					Product p = (Product) rows.elementAt(row);
					// Column 0 shows the id, 1 the name, and any other index the code.
					return column == 0 ? p.getId() : column == 1 ? p.getName() : p.getCod();
				}

				public void setValueAt(Object value, int row, int column, Vector rows) {
					/* read only: products are changed in the edit panel */
				}

				public boolean isCellEditable(int row, int column) {
					return false;
				}
			});
		}

		@Override
		public final JPanel createBottomPanel() {
			return null;
		}

		@Override
		protected final ColumnConfig getColumnConfig() {
			return new ColumnConfig(60, 400, 150);
		}

		@Override
		public final Vector getRows() {
			Vector rows = new Vector();
			try {
				// Only products with status 1 are listed, so products that onDelete set to status
				// 0 drop out of the list.
				ResultSet rs = QueryRunner.query("select id, label, cod from products where status = 1 order by label, id",
						ConnectionPool.getInstance().getDatabase());
				while (rs.next()) {
					rows.add(new Product(rs.getInt(1), rs.getString(2), rs.getString(3)));
				}
				// Closing the statement also closes its result set.
				rs.getStatement().close();
			} catch (SQLException e) {
				Logger.logException(this, e);
			} finally {
				// Released in finally, so the connection goes back to the pool even when the query
				// fails.
				ConnectionPool.getInstance().releaseConnection();
			}
			return rows;
		}
	}

	static final class ProductEditPanel extends AbstractAddEditPanel {
		final JLabel name = new JLabel();
		final BarcodePanel barcodes = new BarcodePanel();
		/**
		 * The product being edited. edit sets it, and onReset, onSave and onDelete all read it, so
		 * edit must run first.
		 */
		private Product product;

		ProductEditPanel() {
			buildLayout();
		}

		@Override
		public final JPanel createFormPanel() {
			JPanel form = new JPanel(new MigLayout("wrap 1", "[grow]", "[][grow]"));
			form.add(name);
			form.add(barcodes, "grow");
			return form;
		}

		@Override
		public final JButton createExtraButton() {
			return null;
		}

		final void edit(Product p) {
			product = p;
			// product is set before onReset, because onReset reads it.
			updateSaveButtonText(p);
			onReset();
		}

		@Override
		public final void onReset() {
			name.setText(product.getName());
			barcodes.setProduct(product);
		}

		@Override
		public final void onSave() {
			ConnectionPool pool = ConnectionPool.getInstance();
			try {
				Database db = pool.getDatabase();
				// Saving replaces the whole bar code set: the old rows are deleted, then each
				// current code is inserted. Both steps run on the same connection and become
				// visible together at the commit below.
				try (PreparedStatement ps = db.prepareStatement("delete from products_barcodes where id_product = ?")) {
					ps.setInt(1, product.getId());
					ps.executeUpdate();
				}
				try (PreparedStatement ps = db.prepareStatement("insert into products_barcodes (id_product, barcode) values (?, ?)")) {
					// An empty list from getBarcodes leaves the product with no bar codes after
					// the delete.
					for (String barcode : barcodes.getBarcodes()) {
						ps.setInt(1, product.getId());
						ps.setString(2, barcode);
						ps.executeUpdate();
					}
				}
				pool.commit();
			} catch (SQLException e) {
				Logger.logException(this, e);
				MessageDialogs.showError(this, e.getMessage(), Messages.eroare);
				// On error the panel stays on the edit card. return skips the saved callback,
				// while finally still releases the connection.
				return;
			} finally {
				pool.releaseConnection();
			}
			action.saved(product);
		}

		@Override
		public final void onDelete() {
			// Nothing is written unless the user confirms.
			if (!MessageDialogs.confirm(this, "Stergeti produsul " + product.getName() + "?", Messages.confirmare)) {
				return;
			}
			ConnectionPool pool = ConnectionPool.getInstance();
			// The delete is soft. Status 0 hides the product from this list and from
			// RestaurantDataProvider's product query, since both read only status 1.
			try (PreparedStatement ps = pool.getDatabase().prepareStatement("update products set status = 0 where id = ?")) {
				ps.setInt(1, product.getId());
				ps.executeUpdate();
				pool.commit();
			} catch (SQLException e) {
				Logger.logException(this, e);
				MessageDialogs.showError(this, e.getMessage(), Messages.eroare);
				return;
			} finally {
				pool.releaseConnection();
			}
			// saved(null) returns to the list and reloads it, as after a save; the callback here
			// ignores the row it is given.
			action.saved(null);
		}

		@Override
		public final void onBack() {
			// Back returns to the list without reloading it.
			action.back();
		}
	}
}
