/*
 * Swing table model whose rows are the data Vector and whose columns are the given names; cell
 * reads, writes and editability go to the ObjectTableModel, which gets the indexes and the whole
 * Vector.
 */
package unnamed;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

// a table over a Vector of beans; the cells come from the ObjectTableModel
public class ListTableModel extends AbstractTableModel {

	/**
	 * Replacing or editing this directly fires no table event; setRows does.
	 */
	public Vector data = new Vector();

	private String[] columnNames;

	private ObjectTableModel cells;

	public ListTableModel(String[] columnNames, ObjectTableModel cells) {
		this.columnNames = columnNames;
		this.cells = cells;
	}

	public final void setRows(Vector rows) {
		// null becomes an empty Vector so getRowCount never fails; a non-null Vector is kept as
		// given, and later changes to it show up in the table.
		data = rows == null ? new Vector() : rows;
		fireTableDataChanged();
	}

	public final Object getRow(int rowIndex) {
		// An out-of-range index, such as -1 when no row is selected, gives null.
		if (rowIndex < 0 || rowIndex >= data.size())
			return null;
		return data.elementAt(rowIndex);
	}

	@Override
	public int getRowCount() {
		return data.size();
	}

	@Override
	public int getColumnCount() {
		return columnNames.length;
	}

	@Override
	public String getColumnName(int column) {
		return columnNames[column];
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		return cells.getValueAt(rowIndex, columnIndex, data);
	}

	@Override
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		cells.setValueAt(aValue, rowIndex, columnIndex, data);
		// Listeners hear about this one cell only, after the ObjectTableModel has stored the
		// value.
		fireTableCellUpdated(rowIndex, columnIndex);
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return cells.isCellEditable(rowIndex, columnIndex);
	}
}
