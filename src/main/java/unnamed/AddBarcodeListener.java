/*
 * Asks the user for a barcode, prefilled from the panel's barcodeSource when one is set, and
 * appends it to the panel's edited list. It does so only if no product already owns the barcode
 * and the list does not already hold it; otherwise it shows an error naming the conflict.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import ro.ixsanix.nomenclatura.Product;

final class AddBarcodeListener implements ActionListener {
	private Component owner;
	private BarcodePanel panel;

	AddBarcodeListener(BarcodePanel barcodePanel,
			Component component) {
		this.panel = barcodePanel;
		this.owner = component;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		String defaultBarcode = "";
		if (this.panel.barcodeSource != null) {
			defaultBarcode = this.panel.barcodeSource.getBarcode();
		}
		String barcode;
		// showInputDialog returns null on Cancel, so nothing changes then. An empty string is
		// still accepted and checked like any other.
		if ((barcode = JOptionPane.showInputDialog(
				ColorUtils.parentWindow, "BarCode", defaultBarcode)) != null) {
			Product existingProduct = BarcodeLogic.getInstance()
					.findProductByBarcode(barcode);
			if (existingProduct == null && !this.panel.modifiedBarcodes.contains(barcode)) {
				this.panel.modifiedBarcodes.add(barcode);
				this.panel.model.fireTableDataChanged();
			} else if (existingProduct == null) {
				MessageDialogs.showError(this.owner, "Codul de bare este deja in lista", Messages.eroare);
			} else {
				MessageDialogs.showError(this.owner, Messages.codBareExista
						+ existingProduct.getName() + "(" + existingProduct.getCod()
						+ ")", Messages.eroare);
			}
		}
	}
}
