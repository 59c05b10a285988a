// Stands in for the mseries date widget (mseries.ui.MDateEntryField), not on Maven Central.
// Own code written from its callers: DateTimePanel and IdCardPanel; a text field read strictly with its date format.
package mseries.ui;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;

import javax.swing.JTextField;

import mseries.Calendar.MDefaultPullDownConstraints;

public class MDateEntryField extends JTextField {
	private final DateFormat format;
	private MDefaultPullDownConstraints constraints;
	private Date minimum;
	private boolean showTodayButton;

	public MDateEntryField(DateFormat format) {
		super(10);
		this.format = format;
	}

	public void setValue(Date date) {
		setText(date == null ? "" : this.format.format(date));
	}

	public Date getValue() throws ParseException {
		String text = getText().trim();
		DateFormat strict = (DateFormat) this.format.clone();
		strict.setLenient(false);
		ParsePosition position = new ParsePosition(0);
		Date date = strict.parse(text, position);
		if (date == null || position.getIndex() != text.length()) {
			throw new ParseException(text, position.getErrorIndex() < 0 ? position.getIndex() : position.getErrorIndex());
		}
		if (this.minimum != null && date.before(this.minimum)) {
			throw new ParseException(text, 0);
		}
		return date;
	}

	public void setConstraints(MDefaultPullDownConstraints constraints) {
		this.constraints = constraints;
	}

	public void setMinimum(Date minimum) {
		this.minimum = minimum;
	}

	public void setShowTodayButton(boolean show) {
		this.showTodayButton = show;
	}
}
