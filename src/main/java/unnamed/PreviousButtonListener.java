/*
 * Moves one SearchablePanel level back by one page and rebuilds it with the same provider and
 * arguments. The stored page is shifted before buildPanel runs, so the rebuild reads the new page.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PreviousButtonListener implements ActionListener {
	
	private Level level;
	private ProductDataProvider provider;
	private Object[] passThru;
	private SearchablePanel panel;

	PreviousButtonListener(SearchablePanel panel,
						   Level level,
						   ProductDataProvider provider,
						   Object[] passThru) {

		this.panel = panel;
		this.level = level;
		this.provider = provider;
		this.passThru = passThru;
	}
		
	public final void actionPerformed(ActionEvent e) {
		panel.shiftPage(level, -1);
		panel.buildPanel(level, false, provider, passThru);
	}
}
