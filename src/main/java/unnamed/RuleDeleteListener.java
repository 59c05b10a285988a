/*
 * Deletes the selected rule after the user confirms: the rule id goes to the deleteRule statement
 * and the pool commits. On SQLException it logs, rolls back, shows the message and keeps the form.
 * The connection is released in every case, and only after success is the form cleared, the rule
 * unset and focus moved to the name field.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JPanel;

import ro.ixsanix.pontaj.PontajDao;
import ro.ixsanix.pontaj.gui.PontajRuleList;
import ro.prinezo.utils.noarch.Logger;

public final class RuleDeleteListener implements ActionListener {

	private PontajRuleList ruleList;

	private JPanel panel;

	public RuleDeleteListener(PontajRuleList ruleList, JPanel panel) {
		this.ruleList = ruleList;
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		if (PontajRuleList.getSelectedRule(ruleList) != null) {
			if (MessageDialogs.confirm(panel, "Stergem aceasta regula", Messages.confirmare)) {
				PontajDatabase database = PontajDatabase.getInstance();
				int rule_id = PontajRuleList.getSelectedRule(ruleList).id;
				try {
					PontajDao dao = database.getDao();
					dao.deleteRule.setInt(1, rule_id);
					dao.deleteRule.execute();
					database.pool.commit();
				} catch (SQLException e) {
					Logger.logException(database, e);
					try {
						database.pool.rollback();
					} catch (SQLException e1) {
						Logger.logException(database, e1);
					}
					MessageDialogs.showError(panel, e.getMessage(), Messages.eroare);
					// Returning here still runs the finally block but skips the form reset.
					return;
				} finally {
					database.pool.releaseConnection();
				}
				ruleList.clearForm();
				ruleList.setRule(null);
				PontajRuleList.getNameField(ruleList).requestFocus();
			}
		}
	}
}
