/*
 * Takes DataPanel back to its top level. It resets the level and the leaf flag and removes every
 * header after the start button. It then shows page 0 of the level 0 items.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StartButtonListener implements ActionListener {

    private DataPanel panel;

    StartButtonListener(DataPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {

    	panel.currentLevel = 0;
    	panel.clickMadeInCurrentPage = false;
    	
        int buttonCount = panel.topPanel.getComponentCount();
        // Each pass removes the last component, buttonCount - 1 passes in all; for example 3
        // components give 2 removals, leaving only the start button at index 0.
        for (int i = panel.currentLevel + 1; i < buttonCount; i++) {
        	panel.topPanel.remove(panel.topPanel.getComponentCount() - 1);
        }
        
        panel.topPanel.setVisible(false);
        panel.topPanel.setVisible(true);
        
        panel.showPage(panel.dataProvider.getItems(panel.currentLevel, null), 0);
    }
}
