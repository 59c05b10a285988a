/*
 * Removes the selected shift from the panel's list after the user confirms.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import ro.ixsanix.pontaj.gui.PontajShiftPanel;

public final class ShiftDeleteListener implements ActionListener {
	
	private PontajShiftPanel shiftPanel;
	
	private JPanel panel;
	
	public ShiftDeleteListener(PontajShiftPanel shiftPanel, JPanel panel) {
		this.shiftPanel = shiftPanel;
		this.panel = panel;
	}
	
	@Override
	public final void actionPerformed(ActionEvent ae) {
		if (PontajShiftPanel.getSelectedShift(shiftPanel) != null) {
			if (MessageDialogs.confirm(panel, "Stergem", Messages.confirmare))
				PontajShiftPanel.getShiftList(shiftPanel).remove(PontajShiftPanel.getSelectedShift(shiftPanel));
			// These steps run whenever a shift is selected, even when the user declines, so
			// declining still refreshes the table, clears the selection and focuses the start
			// field.
			PontajShiftPanel.getTableModel(shiftPanel).fireTableDataChanged();
			PontajShiftPanel.setSelectedShift(shiftPanel, null);
			PontajShiftPanel.getStartField(shiftPanel).requestFocus();
		}
	}
}
