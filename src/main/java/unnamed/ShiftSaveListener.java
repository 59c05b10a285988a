/*
 * Saves the shift form. Start and stop must match Formatters.TIME_FORMAT; each field is then
 * passed with the current date to DateUtils.combine and turned into a Timestamp. A selected shift
 * is edited in place, while otherwise a new Shift with the panel's type is added to the table
 * model's data. Both paths refresh the table, clear the selection and focus the start field.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Timestamp;
import java.util.Date;

import javax.swing.JPanel;

import ro.ixsanix.pontaj.gui.PontajShiftPanel;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Validators;

public final class ShiftSaveListener implements ActionListener {
	
	private PontajShiftPanel shiftPanel;
	
	private JPanel panel;
	
	public ShiftSaveListener(PontajShiftPanel shiftPanel, JPanel panel) {
		this.shiftPanel = shiftPanel;
		this.panel = panel;
	}
	
	@Override
	public final void actionPerformed(ActionEvent ae) {
		String start = PontajShiftPanel.getStartField(shiftPanel).getText();
		String stop = PontajShiftPanel.getStopField(shiftPanel).getText();
		if (!Validators.correctDate(start, Formatters.TIME_FORMAT)) {
			MessageDialogs.showWarning(panel, "Camp Ora start incorect", Messages.nuPotContinua);
			return;
		}
		if (!Validators.correctDate(stop, Formatters.TIME_FORMAT)) {
			MessageDialogs.showWarning(panel, "Camp Ora stop incorect", Messages.nuPotContinua);
			return;
		}
		Date start_date = DateUtils.combine(new Date(), PontajShiftPanel.getStartField(shiftPanel));
		Timestamp start_time = new Timestamp(start_date.getTime());
		Date stop_date = DateUtils.combine(new Date(), PontajShiftPanel.getStopField(shiftPanel));
		Timestamp stop_time = new Timestamp(stop_date.getTime());		
		if (PontajShiftPanel.getSelectedShift(shiftPanel) != null) {
			// Editing changes only start and stop; the type stays as it was.
			PontajShiftPanel.getSelectedShift(shiftPanel).start = start_time;
			PontajShiftPanel.getSelectedShift(shiftPanel).stop = stop_time;
			PontajShiftPanel.getTableModel(shiftPanel).fireTableDataChanged();
			PontajShiftPanel.setSelectedShift(shiftPanel, null);
			PontajShiftPanel.getStartField(shiftPanel).requestFocus();
			return;
		}
		Shift shift = new Shift();
		shift.start = start_time;
		shift.stop = stop_time;
		shift.type = PontajShiftPanel.getShiftType(shiftPanel);
		// New shifts are appended to the model's data vector; this listener writes nothing to the
		// database.
		PontajShiftPanel.getTableModel(shiftPanel).data.add(shift);
		PontajShiftPanel.getTableModel(shiftPanel).fireTableDataChanged();
		PontajShiftPanel.setSelectedShift(shiftPanel, null);
		PontajShiftPanel.getStartField(shiftPanel).requestFocus();
	}
}
