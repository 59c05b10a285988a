/*
 * Cell access for a table whose rows are a Vector passed in on each call, so one implementation
 * can serve any row list.
 */
package unnamed;

import java.util.Vector;

public interface ObjectTableModel {

	Object getValueAt(int rowIndex, int columnIndex, Vector rows);

	void setValueAt(Object aValue, int rowIndex, int columnIndex, Vector rows);

	boolean isCellEditable(int rowIndex, int columnIndex);
}
