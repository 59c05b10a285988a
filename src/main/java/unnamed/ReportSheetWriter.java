/*
 * Writes each ReportRow as five text cells in columns 0 to 4 of the given sheet row, with headers
 * from PontajReport.getColumnNames and the name from the report. It reserves no header rows and
 * does no sheet preparation.
 */
package unnamed;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import ro.ixsanix.pontaj.gui.PontajReport;
import ro.prinezo.utils.noarch.Logger;

public final class ReportSheetWriter implements SheetRowWriter {

	private PontajReport report;

	public ReportSheetWriter(PontajReport report) {
		this.report = report;
	}

	@Override
	public final void writeRow(Object row, WritableSheet sheet, int row_no) {
		ReportRow reportRow = (ReportRow) row;
		// Write failures are only logged, so cells added before the failure stay and later ones in
		// that row are skipped.
		try {
			sheet.addCell(new Label(0, row_no, reportRow.label));
			sheet.addCell(new Label(1, row_no, reportRow.getCount()));
			sheet.addCell(new Label(2, row_no, reportRow.getPrice()));
			sheet.addCell(new Label(3, row_no, reportRow.getAmount()));
			sheet.addCell(new Label(4, row_no, reportRow.details));

		} catch (RowsExceededException e) {
			Logger.logException(this, e);
		} catch (WriteException e) {
			Logger.logException(this, e);
		}
	}

	@Override
	public final String[] getColumnHeaders() {
		return PontajReport.getColumnNames();
	}

	@Override
	public final String getReportName() {
		return report.getName();
	}

	@Override
	public final int getHeaderRowCount(WritableSheet sheet) {
		return 0;
	}

	@Override
	public final void prepareSheet(WritableSheet sheet, int row, int column, int totalRows) {
	}
}
