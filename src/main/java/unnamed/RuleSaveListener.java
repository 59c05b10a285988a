/*
 * Saves the rule form after checking the name with correctString and the before, delay and extra
 * fields with correctInteger, stopping with a warning at the first failure. With a rule selected,
 * it rewrites that rule and its shifts before a single commit; otherwise it hands everything to
 * database.addRule. Only on success are both shift lists replaced by empty Vectors, the form
 * cleared, the rule unset and focus returned to the name field.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JPanel;

import ro.ixsanix.pontaj.PontajDao;
import ro.ixsanix.pontaj.gui.PontajRuleList;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

public final class RuleSaveListener implements ActionListener {

	private PontajRuleList ruleList;

	private JPanel panel;

	public RuleSaveListener(PontajRuleList ruleList, JPanel panel) {
		this.ruleList = ruleList;
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		String name = PontajRuleList.getNameField(ruleList).getText();
		String before = PontajRuleList.getBeforeField(ruleList).getText();
		String delay = PontajRuleList.getDelayField(ruleList).getText();
		String extra = PontajRuleList.getExtraField(ruleList).getText();
		if (!Validators.correctString(name)) {
			MessageDialogs.showWarning(panel, "Nume incorect", Messages.nuPotContinua);
			return;
		}
		if (!Validators.correctInteger(before)) {
			MessageDialogs.showWarning(panel, "Camp Inainte de program incorect", Messages.nuPotContinua);
			return;
		}
		if (!Validators.correctInteger(delay)) {
			MessageDialogs.showWarning(panel, "Camp Intarziere permisa incorect", Messages.nuPotContinua);
			return;
		}
		if (!Validators.correctInteger(extra)) {
			MessageDialogs.showWarning(panel, "Camp Ore suplimentare incorect", Messages.nuPotContinua);
			return;
		}
		// Parsed only after all three fields passed correctInteger.
		int beforeMins = Integer.parseInt(before);
		int delayMins = Integer.parseInt(delay);
		int extraMins = Integer.parseInt(extra);
		if (PontajRuleList.getSelectedRule(ruleList) != null) {
			PontajDatabase database = PontajDatabase.getInstance();
			int rule_id = PontajRuleList.getSelectedRule(ruleList).id;
			Vector shifts = PontajRuleList.getShiftPanel(ruleList).shifts;
			Vector extraShifts = PontajRuleList.getExtraShiftPanel(ruleList).shifts;
			// update the rule and replace its shifts in one transaction
			try {
				PontajDao dao = database.getDao();
				// Old shifts are deleted before reinsertion, so both lists replace the stored
				// shifts rather than adding to them.
				dao.deleteRuleShifts.setInt(1, rule_id);
				dao.deleteRuleShifts.execute();
				PontajDao updateDao = database.getDao();
				// Placeholders 1 to 5 take the name, the three minute values and rule_id, in this
				// order.
				updateDao.updateRule.setString(1, name);
				updateDao.updateRule.setInt(2, beforeMins);
				updateDao.updateRule.setInt(3, delayMins);
				updateDao.updateRule.setInt(4, extraMins);
				updateDao.updateRule.setInt(5, rule_id);
				updateDao.updateRule.execute();
				// Regular and extra shifts are inserted the same way under rule_id, and each keeps
				// its own type.
				for (int i = 0; i < shifts.size(); i++) {
					Shift shift = (Shift) shifts.elementAt(i);
					database.getDao().addShift(shift.start, shift.stop, rule_id, shift.type);
				}
				for (int i = 0; i < extraShifts.size(); i++) {
					Shift shift = (Shift) extraShifts.elementAt(i);
					database.getDao().addShift(shift.start, shift.stop, rule_id, shift.type);
				}
				database.pool.commit();
			} catch (SQLException e) {
				Logger.logException(database, e);
				try {
					database.pool.rollback();
				} catch (SQLException e1) {
					Logger.logException(database, e1);
				}
				MessageDialogs.showError(panel, e.getMessage(), Messages.eroare);
				return;
			} finally {
				database.pool.releaseConnection();
			}
			PontajRuleList.getShiftPanel(ruleList).shifts = new Vector();
			PontajRuleList.getExtraShiftPanel(ruleList).shifts = new Vector();
			ruleList.clearForm();
			ruleList.setRule(null);
			PontajRuleList.getNameField(ruleList).requestFocus();
			return;
		}
		// For a new rule, addRule reports failure by returning false, which leaves the form
		// untouched.
		PontajDatabase database = PontajDatabase.getInstance();
		if (!database.addRule(
			name,
			beforeMins,
			delayMins,
			extraMins,
			PontajRuleList.getShiftPanel(ruleList).shifts,
			PontajRuleList.getExtraShiftPanel(ruleList).shifts)) {
			MessageDialogs.showError(panel, "Regula nu a fost salvata", Messages.eroare);
			return;
		}
		PontajRuleList.getShiftPanel(ruleList).shifts = new Vector();
		PontajRuleList.getExtraShiftPanel(ruleList).shifts = new Vector();
		ruleList.clearForm();
		ruleList.setRule(null);
		PontajRuleList.getNameField(ruleList).requestFocus();
	}
}
