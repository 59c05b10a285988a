/*
 * Edits time-tracking rules through a form with a name and three minute values, two shift panels
 * for program and overtime shifts, and a table of all rules. Double-clicking a row calls setRule,
 * which fills the form and splits the rule's shifts between the two panels by type. The save and
 * delete listeners receive this panel and reach its fields, panels and edited rule through the
 * static getters. clearForm reloads the rule table from PontajDatabase.
 */
package ro.ixsanix.pontaj.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

import net.miginfocom.swing.MigLayout;

import unnamed.ListTableModel;
import unnamed.Messages;
import unnamed.PontajDatabase;
import unnamed.Rule;
import unnamed.RuleDeleteListener;
import unnamed.RuleSaveListener;
import unnamed.RuleTableModel;
import unnamed.Shift;

public final class PontajRuleList extends JPanel {

	private JTextField nameField = new JTextField(20);
	private JTextField beforeField = new JTextField(5);
	private JTextField delayField = new JTextField(5);
	private JTextField extraField = new JTextField(5);
	/**
	 * Each panel returns the type handed to it here from its getShiftType.
	 */
	private PontajShiftPanel shiftPanel = new PontajShiftPanel("Program", Shift.PROGRAM);
	private PontajShiftPanel extraShiftPanel = new PontajShiftPanel("Ore suplimentare", Shift.OVERTIME);
	private ListTableModel model = new ListTableModel(
			new String[] { "Nume", "Inainte de program", "Intarziere permisa", "Ore suplimentare" }, new RuleTableModel());
	private JTable table = new JTable(model);
	/**
	 * Set only by setRule; clearForm leaves it and both shift panels as they are.
	 */
	private Rule selectedRule;

	public PontajRuleList() {
		setLayout(new MigLayout("insets 4", "[][grow][][grow]", "[][][][grow][grow]"));
		add(new JLabel("Nume"));
		add(nameField, "span 3, growx, wrap");
		add(new JLabel("Inainte de program (min)"));
		add(beforeField, "growx");
		add(new JLabel("Intarziere permisa (min)"));
		add(delayField, "growx, wrap");
		add(new JLabel("Ore suplimentare de la (min)"));
		add(extraField, "growx, wrap");
		add(shiftPanel, "span 2, grow");
		add(extraShiftPanel, "span 2, grow, wrap");
		JButton saveButton = new JButton(Messages.salveaza);
		saveButton.addActionListener(new RuleSaveListener(this, this));
		JButton deleteButton = new JButton(Messages.sterge);
		deleteButton.addActionListener(new RuleDeleteListener(this, this));
		JPanel buttons = new JPanel(new MigLayout("insets 0", "[grow][grow]"));
		buttons.add(saveButton, "growx");
		buttons.add(deleteButton, "growx");
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent me) {
				int row = table.rowAtPoint(me.getPoint());
				// Only a double click loads a rule; a single click just selects the row and leaves
				// the form unchanged.
				if (row != -1 && me.getClickCount() > 1)
					setRule((Rule) model.getRow(row));
			}
		});
		add(new JScrollPane(table), "span 4, grow, push, wrap");
		add(buttons, "span 4, growx");
		clearForm();
	}

	public static final JTextField getNameField(PontajRuleList l) {
		return l.nameField;
	}

	public static final JTextField getBeforeField(PontajRuleList l) {
		return l.beforeField;
	}

	public static final JTextField getDelayField(PontajRuleList l) {
		return l.delayField;
	}

	public static final JTextField getExtraField(PontajRuleList l) {
		return l.extraField;
	}

	public static final Rule getSelectedRule(PontajRuleList l) {
		return l.selectedRule;
	}

	public static final PontajShiftPanel getShiftPanel(PontajRuleList l) {
		return l.shiftPanel;
	}

	public static final PontajShiftPanel getExtraShiftPanel(PontajRuleList l) {
		return l.extraShiftPanel;
	}

	// empties the fields and reloads the rules
	public final void clearForm() {
		nameField.setText("");
		beforeField.setText("");
		delayField.setText("");
		extraField.setText("");
		// The rule table is refilled from PontajDatabase on each call, so it shows the rules as
		// they are currently stored.
		model.setRows(PontajDatabase.getInstance().getRules());
	}

	// fills the form and both shift lists with the rule; null empties them
	public final void setRule(Rule rule) {
		selectedRule = rule;
		// Fresh vectors are made on each call, so neither panel keeps the previous rule's list.
		Vector shifts = new Vector();
		Vector extraShifts = new Vector();
		if (rule == null) {
			nameField.setText("");
			beforeField.setText("");
			delayField.setText("");
			extraField.setText("");
			// Clearing the selection keeps the table from highlighting a rule that the form no
			// longer holds.
			table.clearSelection();
		} else {
			nameField.setText(rule.name);
			beforeField.setText(String.valueOf(rule.before));
			delayField.setText(String.valueOf(rule.delay));
			extraField.setText(String.valueOf(rule.extra));
			Vector all = PontajDatabase.getInstance().getShifts(rule.id);
			for (int i = 0; i < all.size(); i++) {
				Shift shift = (Shift) all.elementAt(i);
				// Any type other than OVERTIME goes to the program panel.
				if (shift.type == Shift.OVERTIME)
					extraShifts.add(shift);
				else
					shifts.add(shift);
			}
		}
		// Both panels are reset even for null, and setShifts also clears their fields and
		// selection.
		shiftPanel.setShifts(shifts);
		extraShiftPanel.setShifts(extraShifts);
	}
}
