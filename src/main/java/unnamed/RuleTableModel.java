/*
 * Read-only table model showing each Rule's name, before, delay and extra in columns 0 to 3; other
 * columns give null and edits are ignored.
 */
package unnamed;

import java.util.Vector;

public final class RuleTableModel implements ObjectTableModel {

	@Override
	public final void setValueAt(Object aValue, int rowIndex, int columnIndex, Vector rows) {
	}

	@Override
	public final boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	@Override
	public final Object getValueAt(int rowIndex, int columnIndex, Vector rows) {
		// Unlike ReportRowTableModel there is no null check, so every element must be a non-null
		// Rule.
		Rule rule = (Rule) rows.elementAt(rowIndex);

		switch (columnIndex) {
			case 0 :
				return rule.name;
			case 1 :
				return rule.before;
			case 2 :
				return rule.delay;
			case 3 :
				return rule.extra;
			default :
				return null;
		}
	}
}
