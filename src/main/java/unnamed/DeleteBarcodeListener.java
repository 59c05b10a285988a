/*
 * Removes the row chosen from the popup menu from the panel's edited barcode list. When one row or
 * none is left, it refuses and shows an error instead.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteBarcodeListener implements ActionListener {
	private int row;
	private BarcodeTableMouseListener mouseListener;

	DeleteBarcodeListener(BarcodeTableMouseListener tableMouseListener, int rowIndex) {
		this.mouseListener = tableMouseListener;
		this.row = rowIndex;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		if (this.mouseListener.panel.model.getRowCount() > 1) {
			this.mouseListener.panel.modifiedBarcodes.remove(this.row);
			this.mouseListener.panel.model.fireTableDataChanged();
		} else {
			MessageDialogs.showError(this.mouseListener.owner, Messages.celPutinUnCod, Messages.eroare);
		}
	}
}
