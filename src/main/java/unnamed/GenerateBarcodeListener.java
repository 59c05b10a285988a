/*
 * Appends the next code from StockLogic's barcode generator to the panel's edited list and
 * refreshes the table, without the checks the add button makes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.stocks.StockLogic;

final class GenerateBarcodeListener implements ActionListener {
	private BarcodePanel panel;

	GenerateBarcodeListener(BarcodePanel barcodePanel) {
		this.panel = barcodePanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		String barcode = StockLogic.getInstance().barcodeGenerator.nextBarcode();
		this.panel.modifiedBarcodes.add(barcode);
		this.panel.model.fireTableDataChanged();
	}
}
