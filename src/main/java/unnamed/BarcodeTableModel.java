/*
 * Single-column, read-only table model that ignores DefaultTableModel's own row storage and shows
 * the panel's modifiedBarcodes list, one barcode per row.
 */
package unnamed;

import javax.swing.table.DefaultTableModel;

final class BarcodeTableModel extends DefaultTableModel {
	final BarcodePanel panel;

	BarcodeTableModel(BarcodePanel barcodePanel) {
		this.panel = barcodePanel;
	}

	@Override
	public final String getColumnName(int column) {
		return "Cod bare";
	}

	@Override
	public final int getColumnCount() {
		return 1;
	}

	@Override
	public final int getRowCount() {
		// the superclass constructor asks for the row count before panel is set
		if (this.panel == null) {
			return 0;
		}
		return this.panel.modifiedBarcodes.size();
	}

	@Override
	public final Object getValueAt(int row, int column) {
		// The column index is ignored because there is only one column.
		return this.panel.modifiedBarcodes.get(row);
	}

	@Override
	public final boolean isCellEditable(int row, int column) {
		return false;
	}
}
