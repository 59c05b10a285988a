/*
 * Presents a PontajReport as a ReportModel. Title and parameters come from the report, column
 * names and count from PontajReport.getColumnNames, and cells from ReportRow fields; there are no
 * column notes and no summary.
 */
package unnamed;

import java.util.Hashtable;

import ro.ixsanix.pontaj.gui.PontajReport;

public final class ReportDescriptor implements ReportModel {

	private PontajReport report;

	public ReportDescriptor(PontajReport report) {
		this.report = report;
	}

	@Override
	public final int getColumnCount() {
		return PontajReport.getColumnNames().length;
	}

	@Override
	public final int getColumnSpan(int colNum) {
		// Fixed spans of 1, 2, 2, 3 and 4 for columns 0 to 4; any other column spans 1.
		switch (colNum) {
			case 0 :
				return 1;
			case 1 :
				return 2;
			case 2 :
				return 2;
			case 3 :
				return 3;
			case 4 :
				return 4;
			default :
				return 1;
		}
	}

	@Override
	public final String getColumnName(int colNum) {
		return PontajReport.getColumnNames()[colNum];
	}

	@Override
	public final String getColumnNote(int colNum) {
		return "";
	}

	@Override
	public final String getTitle() {
		return report.getName();
	}

	@Override
	public final Hashtable getParameters() {
		return PontajReport.getParameters(report);
	}

	@Override
	public final boolean isSummarized() {
		return false;
	}

	@Override
	public final String getCellText(Object obj, int colNum) {
		ReportRow row = (ReportRow) obj;
		// A null row or a column outside 0 to 4 yields null.
		if (row == null)
			return null;
		switch (colNum) {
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
