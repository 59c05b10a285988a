/*
 * Supplies the barcode that prefills the add-barcode dialog.
 */
package unnamed;

public abstract interface BarcodeSource {
	public abstract String getBarcode();
}
