/*
 * Calls onSave on the panel given at construction whenever an action fires, ignoring the event
 * itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.utils.gui.table.AbstractAddEditPanel;

public final class SaveButtonListener implements ActionListener {

	private AbstractAddEditPanel panel;

	public SaveButtonListener(AbstractAddEditPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		panel.onSave();
	}
}
