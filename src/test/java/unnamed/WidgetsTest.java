package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Date;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.jupiter.api.*;

import ro.ixsanix.nomenclatura.Product;

// Swing: run under xvfb-run
class WidgetsTest {

	@BeforeAll
	static void rows() throws Exception {
		TestDatabase.reset();
		TestDatabase.execute("insert into categories (id, label, status) values (1, 'Bar', 1), (2, 'Bucatarie', 1), (3, 'Inchisa', 0);"
				+ "insert into subcategories (id, label, id_category) values (3, 'Cafea', 1), (4, 'Ciorbe', 2);"
				+ "insert into products (id, label, id_subcategory, status, cod) select 200 + i, 'Cafea ' || lpad(i::text, 2, '0'), 3, 1, 'C' || i"
				+ " from generate_series(1, 12) i;"
				+ "insert into products (id, label, id_subcategory, status, cod) values (1, 'Ciorba de burta', 4, 1, 'P001'),"
				+ " (2, 'Ciorba de perisoare', 4, 1, 'P002'), (3, 'Sarmale', 4, 1, 'P003'), (4, 'Salata de vinete', 4, 1, 'P004'), (5, 'Ciorba retrasa', 4, 0, 'P005');"
				+ "insert into products_barcodes values (1, '5941234567890'), (2, '5940000000017'), (3, '5940000000024')");
	}

	static AbstractButton button(Container c, String text) {
		for (Component child : c.getComponents()) {
			if (child instanceof AbstractButton && ((AbstractButton) child).getText().replaceAll("<[^>]*>", "").equals(text)) {
				return (AbstractButton) child;
			}
			AbstractButton found = child instanceof Container ? button((Container) child, text) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	static Vector<String> buttonTexts(Container c) {
		Vector<String> texts = new Vector<String>();
		for (Component child : c.getComponents()) {
			texts.add(((AbstractButton) child).getText().replaceAll("<[^>]*>", ""));
		}
		return texts;
	}

	/* runs action on the EDT, answers each option pane with input (if it wants one) and returns their messages */
	static Vector<String> dialogs(Runnable action, String input) throws Exception {
		Vector<String> messages = new Vector<String>();
		Timer closer = new Timer(50, e -> {
			for (Window w : Window.getWindows()) {
				JOptionPane pane = w.isShowing() ? find(w, JOptionPane.class) : null;
				if (pane != null) {
					messages.add(String.valueOf(pane.getMessage()));
					if (pane.getWantsInput()) {
						pane.setInputValue(input);
					}
					pane.setValue(JOptionPane.OK_OPTION);
				}
			}
		});
		closer.start();
		SwingUtilities.invokeAndWait(action);
		closer.stop();
		return messages;
	}

	static <T> T find(Container c, Class<T> type) {
		for (Component child : c.getComponents()) {
			T found = type.isInstance(child) ? type.cast(child) : child instanceof Container ? find((Container) child, type) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	static void mouse(JTable table, int row, int id, int modifiers, int clicks, int button) {
		Rectangle r = table.getCellRect(row, 0, true);
		table.dispatchEvent(new MouseEvent(table, id, 0, modifiers, r.x + 2, r.y + 2, clicks, false, button));
	}

	@Test
	void dataPanelPagesExactMultiplesLeafClicksAndStart() {
		DataPanel p = new DataPanel(new RestaurantDataProvider(), 12, true, 3, 2, false);
		Container items = (Container) p.getComponent(2);
		assertEquals(Arrays.asList("Bar", "Bucatarie"), buttonTexts(items));
		button(items, "Bar").doClick();
		button(items, "Cafea").doClick();
		AbstractButton next = button(p, ">>");
		next.doClick();
		next.doClick();
		assertEquals(1, p.currentPage);
		assertEquals(Arrays.asList("Cafea 07", "Cafea 08", "Cafea 09", "Cafea 10", "Cafea 11", "Cafea 12"), buttonTexts(items));
		button(items, "Cafea 08").doClick();
		assertEquals(1, p.currentPage);
		assertEquals(6, items.getComponentCount());
		button(p, "<<").doClick();
		assertEquals(2, p.currentLevel);
		assertEquals("Cafea 01", buttonTexts(items).get(0));
		button(items, "Cafea 01").doClick();
		p.start.doClick();
		next.doClick();
		assertEquals(0, p.currentLevel);
		assertEquals(Arrays.asList("Bar", "Bucatarie"), buttonTexts(items));
	}

	@Test
	void dataPanelWithHiddenStartOpensLevelsAfterALeaf() {
		ItemDataProvider mixed = (level, parent) -> level == 0 ? new RestaurantDataProvider().getItems(Level.SECTIE)
				: level == 1 && parent.toString().equals("Bucatarie") ? new RestaurantDataProvider().getItems(Level.CATEGORIE, parent) : null;
		DataPanel p = new DataPanel(mixed, 12, false, 2, 1, false);
		assertSame(p.start, p.topPanel.getComponent(0));
		assertFalse(p.start.isVisible());
		Container items = (Container) p.getComponent(2);
		button(items, "Bar").doClick();
		button(items, "Bucatarie").doClick();
		assertFalse(p.clickMadeInCurrentPage);
		button(p, ">>").doClick();
		assertEquals(1, p.currentLevel);
		button(p.topPanel, "Bucatarie").doClick();
		assertEquals(2, p.topPanel.getComponentCount());
		assertEquals(Arrays.asList("Ciorbe"), buttonTexts(items));
	}

	@Test
	void searchablePanelPagesToTheLastFullPageAndSearches() {
		RestaurantDataProvider provider = new RestaurantDataProvider();
		provider.settings.productLinesPerPage = 2;
		provider.settings.productItemsPerLine = 3;
		SearchablePanel p = new SearchablePanel(provider, provider, (byte) 0);
		button(p, "Bar").doClick();
		button(p, "Cafea").doClick();
		JPanel products = (JPanel) p.getComponent(2);
		assertFalse(button(products, "<<").isEnabled());
		button(products, ">>").doClick();
		assertNotNull(button(products, "Cafea 12"));
		assertNull(button(products, "Cafea 06"));
		assertFalse(button(products, ">>").isEnabled());
		p.searchTerm = "ciorba";
		p.rebuild(null);
		assertEquals(1, p.getComponentCount());
		assertEquals(Arrays.asList("Ciorba de burta", "Ciorba de perisoare"), buttonTexts((Container) p.getComponent(0)));
	}

	@Test
	void barcodePanelRefusesTakenCodesGeneratesAndKeepsTheLastCode() throws Exception {
		BarcodePanel p = new BarcodePanel();
		JFrame frame = new JFrame();
		frame.add(p);
		frame.pack();
		frame.setVisible(true);
		p.setProduct(new Product(1, "Ciorba de burta", "P001"));
		Runnable deleteFirst = () -> {
			mouse(p.table, 0, MouseEvent.MOUSE_PRESSED, InputEvent.BUTTON3_DOWN_MASK, 1, MouseEvent.BUTTON3);
			button(frame.getLayeredPane(), "Sterge cod").doClick();
		};
		assertEquals(Arrays.asList(Messages.celPutinUnCod), dialogs(deleteFirst, null));
		assertEquals(Arrays.asList("5941234567890"), p.getBarcodes());
		assertEquals(Arrays.asList("BarCode", Messages.codBareExista + "Ciorba de perisoare(P002)"),
				dialogs(() -> p.addButton.doClick(), "5940000000017"));
		assertEquals(Arrays.asList("BarCode"), dialogs(() -> p.addButton.doClick(), "5949999999991"));
		p.generateButton.doClick();
		assertTrue(p.getBarcodes().get(2).matches("2[0-9]{12}"), p.getBarcodes().toString());
		assertTrue(dialogs(deleteFirst, null).isEmpty());
		assertEquals("5949999999991", p.getBarcodes().get(0));
		assertEquals(2, p.table.getRowCount());
		frame.dispose();
	}

	@Test
	void dateFieldsIdCardAndClock() throws Exception {
		DateTimePanel date = new DateTimePanel("Data");
		Date[] read = new Date[1];
		date.dataChooser.setText("31.02.26");
		assertEquals(Arrays.asList("Va rugam completati corect data"), dialogs(() -> read[0] = date.getDateTime(), null));
		assertNull(read[0]);
		date.dataChooser.setText("28.02.26");
		assertEquals("28.02.2026 00:00", ro.prinezo.utils.noarch.Formatters.DATE_AND_TIME_FORMAT.format(date.getDateTime()));
		Vector<String> labels = new Vector<String>();
		for (Component c : new IdCardPanel().getComponents()) {
			if (c instanceof JLabel) {
				labels.add(((JLabel) c).getText());
			}
		}
		assertEquals(Arrays.asList("Seria (*)", "Numarul (*)", "CNP", "Data eliberarii (dd.MM.yy) ", "Data expirarii (dd.MM.yy)", "Eliberat de"), labels);
		ClockPanel clock = new ClockPanel();
		Thread.sleep(1200);
		assertEquals(ro.prinezo.utils.noarch.Formatters.DATE_FORMAT_RO.format(new java.util.Date()), ((JLabel) clock.getComponent(0)).getText());
	}

	static void open(WidgetsExample.ProductListPanel list, String name) {
		int row = 0;
		while (!((Product) list.tm.getRow(row)).getName().equals(name)) {
			row++;
		}
		mouse(list.table, row, MouseEvent.MOUSE_CLICKED, InputEvent.BUTTON1_DOWN_MASK, 2, MouseEvent.BUTTON1);
	}

	static int barcodeCount(int idProduct) throws Exception {
		ResultSet rs = QueryRunner.query("select count(*) from products_barcodes where id_product = " + idProduct,
				ConnectionPool.getInstance().getDatabase());
		rs.next();
		int count = rs.getInt(1);
		ConnectionPool.getInstance().releaseConnection();
		return count;
	}

	@Test
	void listEditOpensTheNextProductAfterSaveAndDelete() throws Exception {
		JPanel card = WidgetsExample.createProductsCard();
		WidgetsExample.ProductListPanel list = (WidgetsExample.ProductListPanel) card.getComponent(0);
		WidgetsExample.ProductEditPanel edit = (WidgetsExample.ProductEditPanel) card.getComponent(1);
		open(list, "Sarmale");
		assertTrue(edit.isVisible() && !list.isVisible());
		assertEquals(Arrays.asList("5940000000024"), edit.barcodes.getBarcodes());
		button(edit, Messages.salveaza).doClick();
		assertTrue(list.isVisible() && !edit.isVisible());
		open(list, "Ciorba de perisoare");
		assertTrue(edit.isVisible() && !list.isVisible());
		edit.barcodes.generateButton.doClick();
		button(edit, Messages.salveaza).doClick();
		assertEquals(1, barcodeCount(3));
		assertEquals(2, barcodeCount(2));
		open(list, "Salata de vinete");
		assertEquals(1, dialogs(() -> button(edit, Messages.sterge).doClick(), null).size());
		assertTrue(list.isVisible() && !edit.isVisible());
		for (int row = 0; row < list.table.getRowCount(); row++) {
			assertNotEquals("Salata de vinete", list.table.getValueAt(row, 1));
		}
		open(list, "Ciorba de burta");
		assertTrue(edit.isVisible() && !list.isVisible());
		assertEquals("Ciorba de burta", edit.name.getText());
	}
}
