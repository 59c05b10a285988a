/*
 * Shows the previous page of DataPanel's current data, and does nothing on page 0.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PreviousPageListener implements ActionListener {

    private DataPanel panel;

    PreviousPageListener(DataPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {

    	// Undoes the level raised by a leaf click before paging, as NextPageListener does.
    	if (panel.clickMadeInCurrentPage) {
    		panel.currentLevel --;
    		panel.clickMadeInCurrentPage = false;
    	}
    	if (panel.currentPage > 0) {
    		panel.showPage(panel.currentData, panel.currentPage - 1);
    	}
    }
}
