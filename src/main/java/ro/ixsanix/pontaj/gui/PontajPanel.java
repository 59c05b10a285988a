/*
 * Fills the BasePanel with a two-tab pane holding the rule list and the report. Selecting the
 * report tab reloads its rules, so edits made in the rules tab show when the user switches back.
 */
package ro.ixsanix.pontaj.gui;

import java.awt.BorderLayout;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import unnamed.BasePanel;

public class PontajPanel extends BasePanel {

	@Override
	public void doStuff() {
		final JTabbedPane tabbedPane = new JTabbedPane();
		// The report's own name becomes its tab title on the next line, and the listener compares
		// tabs by this reference.
		final PontajReport report = new PontajReport();
		tabbedPane.add("Reguli", new PontajRuleList());
		tabbedPane.add(report.getName(), report);
		// rules changed in the other tab
		tabbedPane.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent ce) {
				if (tabbedPane.getSelectedComponent() == report)
					report.loadRules();
			}
		});
		// BasePanel.refresh calls removeAll before doStuff, so each refresh builds a fresh tab
		// pane and report.
		setLayout(new BorderLayout());
		add(tabbedPane, BorderLayout.CENTER);
	}
}
