/*
 * Responds to a click on a SearchablePanel item. It rebuilds the panel of the level that
 * Level.resolve gives, with the clicked item as the argument and the page reset to 0. It then
 * marks the clicked button red and the other buttons of its page black.
 */
package unnamed;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;

final class ProductClickListener implements ActionListener {

	private Item item;
	private Level level;
	private ProductDataProvider provider;
	private GridBagConstraints constraints;
	private Vector buttons;
	private JButton button;
	
	private SearchablePanel panel;
	
	ProductClickListener(SearchablePanel panel,
						 Item item,
						 Level level,
						 ProductDataProvider provider,
						 GridBagConstraints constraints,
						 Vector productsButtons,
						 JButton button) {

		this.panel = panel;
		this.item = item;
		this.level = level;
		this.provider = provider;
		this.constraints = constraints;
		this.buttons = productsButtons;
		this.button = button;
	}
	
	public final void actionPerformed(ActionEvent e) {
		if (item != null) {
			panel.buildPanel(Level.resolve(level), true, provider, item);
			// Moves down one row the constraints that buildPanel used to place this button's page.
			constraints.gridy++;
			
			// buttons holds only the buttons built on the same page as this one.
			for (int i = 0; i < buttons.size(); i++) {
				((JButton) buttons.elementAt(i)).setForeground(Color.BLACK);
			}
			button.setForeground(Color.RED);
		}
	}
}
