package unnamed;

import java.util.Vector;

public interface ObjectTableModel {

	Object getValueAt(int rowIndex, int columnIndex, Vector value);

	void setValueAt(Object aValue, int rowIndex, int columnIndex, Vector value);

	boolean isCellEditable(int rowIndex, int columnIndex);
}
