/*
 * Shows and edits the shifts of one type for a rule, with start and stop fields, a table of
 * shifts, and save and delete buttons whose listeners receive this panel. setShifts replaces the
 * list and clears the selection. setSelectedShift puts a shift's times into the fields. The static
 * getters give the listeners the fields, the selected shift, the type and the table model.
 */
package ro.ixsanix.pontaj.gui;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

import net.miginfocom.swing.MigLayout;
import ro.prinezo.utils.noarch.Formatters;

import unnamed.ListTableModel;
import unnamed.Messages;
import unnamed.Shift;
import unnamed.ShiftDeleteListener;
import unnamed.ShiftSaveListener;
import unnamed.ShiftTableModel;
import unnamed.ShiftTableMouseListener;

// the shifts of one type of a rule; kept in memory until the rule is saved
public final class PontajShiftPanel extends JPanel {

	// always the table model's data
	public Vector shifts;

	private JTextField startField = new JTextField(5);
	private JTextField stopField = new JTextField(5);
	private ListTableModel model = new ListTableModel(new String[] { "Ora start", "Ora stop" }, new ShiftTableModel());
	private JTable table = new JTable(model);
	private Shift selectedShift;
	/**
	 * The shift type passed in by the owner and returned by getShiftType.
	 */
	private int type;

	public PontajShiftPanel(String title, int type) {
		this.type = type;
		// Points shifts at the model's list, so from the start both name the same vector.
		shifts = model.data;
		setBorder(BorderFactory.createTitledBorder(title));
		setLayout(new MigLayout("insets 2", "[][grow][][grow]"));
		add(new JLabel("Ora start"));
		add(startField, "growx");
		add(new JLabel("Ora stop"));
		add(stopField, "growx, wrap");
		JButton saveButton = new JButton(Messages.salveaza);
		saveButton.addActionListener(new ShiftSaveListener(this, this));
		JButton deleteButton = new JButton(Messages.sterge);
		deleteButton.addActionListener(new ShiftDeleteListener(this, this));
		add(saveButton, "span 2, growx");
		add(deleteButton, "span 2, growx, wrap");
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.addMouseListener(new ShiftTableMouseListener(this));
		JScrollPane scrollPane = new JScrollPane(table);
		scrollPane.setPreferredSize(new Dimension(200, 90));
		add(scrollPane, "span 4, grow, push");
	}

	public final void setShifts(Vector shifts) {
		// Null becomes an empty vector, and setRows is given the same vector that is kept in
		// shifts.
		this.shifts = shifts == null ? new Vector() : shifts;
		model.setRows(this.shifts);
		// Clearing the selection drops any shift picked from the previous list and empties the
		// fields.
		setSelectedShift(this, null);
	}

	public static final JTextField getStartField(PontajShiftPanel p) {
		return p.startField;
	}

	public static final JTextField getStopField(PontajShiftPanel p) {
		return p.stopField;
	}

	public static final Shift getSelectedShift(PontajShiftPanel p) {
		return p.selectedShift;
	}

	// fills the fields with the shift, or empties them
	public static final void setSelectedShift(PontajShiftPanel p, Shift shift) {
		p.selectedShift = shift;
		if (shift == null) {
			p.startField.setText("");
			p.stopField.setText("");
			p.table.clearSelection();
		} else {
			// Only the time of day is shown, formatted with TIME_FORMAT.
			p.startField.setText(Formatters.TIME_FORMAT.format(shift.start));
			p.stopField.setText(Formatters.TIME_FORMAT.format(shift.stop));
		}
	}

	public static final int getShiftType(PontajShiftPanel p) {
		return p.type;
	}

	public static final ListTableModel getTableModel(PontajShiftPanel p) {
		return p.model;
	}

	/**
	 * Reads the model's data directly rather than the shifts field.
	 */
	public static final Vector getShiftList(PontajShiftPanel p) {
		return p.model.data;
	}
}
