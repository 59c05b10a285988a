/*
 * Supplies what PrintPreview prints: column names, notes and spans, title, parameters, a totals
 * flag and each row's cell text.
 */
package unnamed;

import java.util.Hashtable;

public interface ReportModel {

	int getColumnCount();

	// relative width of the column
	int getColumnSpan(int colNum);

	String getColumnName(int colNum);

	String getColumnNote(int colNum);

	String getTitle();

	Hashtable getParameters();

	boolean isSummarized();

	String getCellText(Object row, int colNum);
}
