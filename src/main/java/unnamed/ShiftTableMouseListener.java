/*
 * Selects a shift for editing when its table row is double-clicked; only mousePressed acts, and
 * the other mouse events are ignored.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JTable;

import ro.ixsanix.pontaj.gui.PontajShiftPanel;

public final class ShiftTableMouseListener implements MouseListener {
	
	private PontajShiftPanel shiftPanel;
	
	public ShiftTableMouseListener(PontajShiftPanel shiftPanel) {
		this.shiftPanel = shiftPanel;
	}
	
	@Override
	public final void mouseClicked(MouseEvent me) {
	}
	
	@Override
	public final void mouseReleased(MouseEvent me) {
	}
	
	@Override
	public final void mouseEntered(MouseEvent me) {
	}
	
	@Override
	public final void mouseExited(MouseEvent me) {
	}
	
	@Override
	public final void mousePressed(MouseEvent me) {
		JTable table = (JTable) me.getSource();
		int row = table.rowAtPoint(me.getPoint());
		// rowAtPoint gives -1 for a point outside every row, so such presses do nothing.
		if (row == -1)
			return;
		// A single press does nothing; the second press of a double click makes that row's shift
		// the panel's selected shift.
		if (me.getClickCount() > 1) {
			Shift shift = (Shift) PontajShiftPanel.getTableModel(shiftPanel).getRow(row);
			PontajShiftPanel.setSelectedShift(shiftPanel, shift);
		}
	}
}
