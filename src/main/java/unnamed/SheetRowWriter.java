package unnamed;

import jxl.write.WritableSheet;

public interface SheetRowWriter {

	/**
	 * Writes one report row into sheet at row number rowNo.
	 */
	void writeRow(Object row, WritableSheet sheet, int rowNo);

	String[] getColumnHeaders();

	String getReportName();

	// rows the writer puts above the column headers itself (in prepareSheet)
	int getHeaderRowCount(WritableSheet sheet);

	// called after the rows are written; row and column are the first free cell
	void prepareSheet(WritableSheet sheet, int row, int column, int totalRows);
}
