/*
 * Works through the jxl workbook API: the SheetRowWriter supplies the sheet name, headers, the
 * header row index, each bean's cells and the final sheet work, while this class writes the bold
 * header and advances the row counter.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

// writes a report's rows to a .xls file: the column headers, then one row per bean
public final class ExcelExporter {

	private ExcelExporter() {
	}

	public static final void write(File file, Vector rows, SheetRowWriter writer) throws IOException, WriteException {
		WritableWorkbook workbook = Workbook.createWorkbook(file);
		try {
			WritableSheet sheet = workbook.createSheet(writer.getReportName(), 0);
			WritableCellFormat bold = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD));
			String[] headers = writer.getColumnHeaders();
			// The index of the header row; e.g. 2 puts the headers on row 2 and the first bean on
			// row 3.
			int rowNo = writer.getHeaderRowCount(sheet);
			for (int i = 0; i < headers.length; i++) {
				sheet.addCell(new Label(i, rowNo, headers[i], bold));
				// A column is at least 12 characters wide, otherwise header length plus 2: a
				// 15-letter header gives 17.
				sheet.setColumnView(i, Math.max(12, headers[i].length() + 2));
			}
			rowNo++;
			for (int i = 0; i < rows.size(); i++)
				writer.writeRow(rows.elementAt(i), sheet, rowNo++);
			// prepareSheet gets the first row after the data, the column count and the bean count.
			writer.prepareSheet(sheet, rowNo, headers.length, rows.size());
			workbook.write();
		} finally {
			// Runs even when writing a cell fails, so the workbook file is always closed.
			workbook.close();
		}
	}
}
