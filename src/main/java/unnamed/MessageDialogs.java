/*
 * Modal JOptionPane wrappers for error and warning messages and for a yes/no question.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JOptionPane;

public final class MessageDialogs {

	private MessageDialogs() {
	}

	public static final void showError(Component parent, String message, String title) {
		JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
	}

	public static final void showWarning(Component parent, String message, String title) {
		JOptionPane.showMessageDialog(parent, message, title, JOptionPane.WARNING_MESSAGE);
	}

	public static final boolean confirm(Component parent, String message, String title) {
		// Only Yes returns true; No or closing the dialog gives false.
		return JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
	}
}
