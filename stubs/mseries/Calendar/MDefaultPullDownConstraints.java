// Stands in for the mseries date widget (mseries.Calendar.MDefaultPullDownConstraints), not on Maven Central.
// Own code written from its callers: DateTimePanel and IdCardPanel.
package mseries.Calendar;

import java.util.Calendar;

public class MDefaultPullDownConstraints {
	public int firstDay = Calendar.SUNDAY;
	public int changerStyle;
}
