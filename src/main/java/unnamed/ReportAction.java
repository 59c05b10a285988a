/*
 * One-method callback through which a report is asked to refresh.
 */
package unnamed;

public interface ReportAction {

	void refreshReport();
}
