/*
 * On a double click over a table row, passes that row's model object to the panel's action through
 * rowSelected.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import ro.ixsanix.utils.gui.table.AbstractListPanel;

public final class TableMouseListener extends MouseAdapter {

	private AbstractListPanel panel;

	public TableMouseListener(AbstractListPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void mouseClicked(MouseEvent me) {
		int row = panel.table.rowAtPoint(me.getPoint());
		if (row == -1 || me.getClickCount() < 2 || panel.action == null) {
			return;
		}
		// convertRowIndexToModel keeps the clicked row correct when the table is sorted or
		// filtered.
		panel.action.rowSelected(panel.tm.getRow(panel.table.convertRowIndexToModel(row)));
	}
}
