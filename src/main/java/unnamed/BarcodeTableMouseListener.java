/*
 * Opens a one-item delete menu when a table row is pressed with a button other than the left one.
 * The press is the only mouse event it acts on.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

final class BarcodeTableMouseListener implements MouseListener {
	final Component owner;
	final BarcodePanel panel;

	BarcodeTableMouseListener(BarcodePanel barcodePanel,
			Component component) {
		this.panel = barcodePanel;
		this.owner = component;
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
	}

	@Override
	public final void mousePressed(MouseEvent e) {
		int row;
		// rowAtPoint gives -1 when the press falls below the last row, so no menu opens there.
		if ((row = ((JTable) e.getSource()).rowAtPoint(e.getPoint())) == -1) {
			return;
		}
		// any button other than the left one opens the popup menu
		if ((e.getModifiers() & InputEvent.BUTTON1_MASK) <= 0) {
			JPopupMenu popupMenu = new JPopupMenu();
			JMenuItem deleteItem = new JMenuItem("Sterge cod");
			popupMenu.add(deleteItem);
			// A new menu and listener are built on each press, fixing the row index at the moment
			// of the press.
			deleteItem
					.addActionListener(new DeleteBarcodeListener(this, row));
			popupMenu.setInvoker(this.panel.table);
			popupMenu.show(e.getComponent(), e.getX(), e.getY());
		}
	}

	@Override
	public final void mouseReleased(MouseEvent e) {
	}

	@Override
	public final void mouseEntered(MouseEvent e) {
	}

	@Override
	public final void mouseExited(MouseEvent e) {
	}
}
