/*
 * Read-only table model over a Vector of ReportRow that ignores edits and maps columns 0 to 4 to
 * label, count, price, amount and details, as ReportDescriptor does.
 */
package unnamed;

import java.util.Vector;

public final class ReportRowTableModel implements ObjectTableModel {

	@Override
	public final void setValueAt(Object aValue, int rowIndex, int columnIndex, Vector rows) {}

	@Override
	public final boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	@Override
	public final Object getValueAt(int rowIndex, int columnIndex, Vector rows) {
		ReportRow row = (ReportRow) rows.elementAt(rowIndex);
		// A null element yields null; an index past the Vector's end throws.
		if (row == null)
			return null;

		switch (columnIndex) {
			case 0 :
				return row.label;
			case 1 :
				return row.getCount();
			case 2 :
				return row.getPrice();
			case 3 :
				return row.getAmount();
			case 4 :
				return row.details;
			default :
				return null;
		}
	}

}
