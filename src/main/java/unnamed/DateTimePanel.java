/*
 * Lets the user pick a date in a calendar field and, optionally, type a time, then combines the
 * two into one Date. The date field starts at today, with DateUtils' minimum date as its lower
 * bound. The time field starts at "00:00".
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.ParseException;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.JTextField;

import mseries.Calendar.MDefaultPullDownConstraints;
import mseries.ui.MDateEntryField;

import ro.prinezo.utils.noarch.Formatters;

public final class DateTimePanel extends JPanel {
	public MDateEntryField dataChooser;
	private JTextField timeChooser;

	public DateTimePanel(String toolTip) {
		this(toolTip, true);
	}

	public DateTimePanel(String toolTip, boolean showTime) {
		setLayout(new GridBagLayout());
		GridBagConstraints constraints;
		(constraints = new GridBagConstraints()).insets = new Insets(
				0, 0, 0, 0);
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.weightx = 1.0D;
		constraints.weighty = 1.0D;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.fill = GridBagConstraints.BOTH;
		this.dataChooser = new MDateEntryField(
				Formatters.SHORT_DATE_FORMAT_RO);
		this.dataChooser.setValue(new Date());
		this.dataChooser.setEditable(true);
		MDefaultPullDownConstraints pullDownConstraints;
		(pullDownConstraints = new MDefaultPullDownConstraints()).firstDay = 2;

		pullDownConstraints.changerStyle = 2;

		this.dataChooser.setConstraints(pullDownConstraints);
		this.dataChooser.setToolTipText(toolTip);
		this.dataChooser.setMinimum(DateUtils.getMinimumDate());
		this.dataChooser.setShowTodayButton(true);

		constraints.gridx = 0;
		constraints.gridy = 0;

		add(this.dataChooser, constraints);

		// The time field is always created, even when showTime is false and it is never added. In
		// that case getDateTime combines the date with "00:00" unless setDate changed the text.
		this.timeChooser = new JTextField();
		this.timeChooser.setText("00:00");
		if (showTime) {
			constraints.gridx += 1;
			add(this.timeChooser, constraints);
		}
	}

	/**
	 * Returns null after showing an error dialog when DateUtils cannot parse the input, so callers
	 * must check for null.
	 */
	public final Date getDateTime() {
		try {
			return DateUtils.combineDateAndTime(this.dataChooser.getValue(),
					this.timeChooser);
		} catch (ParseException e) {
			MessageDialogs.showError(ColorUtils.parentWindow,
					"Va rugam completati corect data",
					Messages.nuPotContinua);
		}

		return null;
	}

	/**
	 * Sets both the value and the displayed text of the date field, and takes the time text from
	 * the same Date.
	 */
	public final void setDate(Date date) {
		this.dataChooser.setValue(date);
		this.dataChooser.setText(Formatters.SHORT_DATE_FORMAT_RO
				.format(date));
		this.timeChooser.setText(Formatters.TIME_FORMAT.format(date));
	}
}
