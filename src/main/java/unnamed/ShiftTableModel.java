/*
 * Read-only table model showing each Shift's start and stop times, formatted with
 * Formatters.TIME_FORMAT, in columns 0 and 1; other columns give null and edits are ignored.
 */
package unnamed;

import java.util.Vector;

import ro.prinezo.utils.noarch.Formatters;

public final class ShiftTableModel implements ObjectTableModel {

	@Override
	public final void setValueAt(Object aValue, int rowIndex, int columnIndex, Vector rows) {
	}

	@Override
	public final boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	@Override
	public final Object getValueAt(int rowIndex, int columnIndex, Vector rows) {
		Shift shift = (Shift) rows.elementAt(rowIndex);

		switch (columnIndex) {
			case 0 :
				return Formatters.TIME_FORMAT.format(shift.start);
			case 1 :
				return Formatters.TIME_FORMAT.format(shift.stop);
			default :
				return null;
		}
	}
}
