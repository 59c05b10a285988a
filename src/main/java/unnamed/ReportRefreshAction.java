/*
 * Refreshes the report given at construction by passing it to the static PontajReport.refresh.
 */
package unnamed;

import ro.ixsanix.pontaj.gui.PontajReport;

public final class ReportRefreshAction implements ReportAction {

	private PontajReport report;

	public ReportRefreshAction(PontajReport report) {
		this.report = report;
	}

	@Override
	public final void refreshReport() {
		PontajReport.refresh(report);
	}

}
