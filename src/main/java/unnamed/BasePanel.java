/*
 * Base panel built by doStuff; refresh clears it, rebuilds it and lays it out again.
 */
package unnamed;

import javax.swing.JPanel;

public abstract class BasePanel extends JPanel {
	public Object userLogInterface;

	public abstract void doStuff();

	public void refresh() {
		removeAll();
		doStuff();
		revalidate();
		repaint();
	}
}
