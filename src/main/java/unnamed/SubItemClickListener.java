/*
 * Handles a click on a header button. It returns to that header's level and removes the headers to
 * its right. It then shows page 0 of the header item's children again.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubItemClickListener implements ActionListener {

    private int level;
    private Object item;
    private DataPanel panel;

    SubItemClickListener(DataPanel panel, int level, Object item) {
        this.panel = panel;
        this.level = level;
        this.item = item;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {

        panel.currentLevel = level;

        int buttonCount = panel.topPanel.getComponentCount();
        // Keeps components 0 to level; for example level 1 with 4 components removes 2, leaving
        // start and the first header.
        for(int i = level + 1; i < buttonCount; i++) {
            panel.topPanel.remove(panel.topPanel.getComponentCount() - 1);
        }

        panel.topPanel.setVisible(false);
        panel.topPanel.setVisible(true);

        panel.currentData = panel.dataProvider.getItems(level, item);
        panel.showPage(panel.currentData, 0);
        // Clearing the flag after the new page stops the page buttons from lowering the level
        // again.
        panel.clickMadeInCurrentPage = false;
    }
}
