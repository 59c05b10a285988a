/*
 * Handles a click on a DataPanel item button. It asks the provider for the item's children at the
 * target level. If there are any, it appends a header button for the item and shows page 0 of
 * them.
 */
package unnamed;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;

final class ItemClickListener implements ActionListener {

	private int level;
	private DataPanel panel;
	private Item item;

	ItemClickListener(DataPanel panel, int level, Item item) {
		this.panel = panel;
		this.level = level;
		this.item = item;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {

		// currentLevel is set before the lookup, so buttons built by showPage target the level
		// after this one.
		panel.currentLevel = level;

		Vector items;
		if ((items = panel.dataProvider.getItems(level, item)) != null) {
			/* build and add the header button */
			panel.topConstraints.gridx++;
			/* items cannot be null here */
			JButton subButton = new JButton(new StringBuilder("<html><center>").append(item.toString()).append("</center></html>").toString());
			subButton.setFont(new Font(null, Font.BOLD, panel.fontSize));
			subButton.addActionListener(new SubItemClickListener(panel, level, item));
			panel.topPanel.add(subButton, panel.topConstraints);
			panel.topPanel.setVisible(false);
			panel.topPanel.setVisible(true);
			// A click on a header returns to this level through SubItemClickListener.
			panel.clickMadeInCurrentPage = false;
		} else {
			/* no deeper level exists */
			panel.clickMadeInCurrentPage = true;
		}
		// When items is null, showPage returns at once and the current page stays on screen; the
		// flag set above lets the page buttons take back the raised level.
		panel.showPage(items, 0);
	}
}
