/*
 * Action listener that sends any action event to the panel's onBack, ignoring the event's details.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.utils.gui.table.AbstractAddEditPanel;

public final class BackButtonListener implements ActionListener {

	private AbstractAddEditPanel panel;

	public BackButtonListener(AbstractAddEditPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		panel.onBack();
	}
}
