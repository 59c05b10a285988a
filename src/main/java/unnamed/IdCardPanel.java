/*
 * Builds an identity-card form. Its series, number and CNP rows appear only when the rights map
 * from RestLogic marks them visible under "buletine". Issue date, expiry date and issuer rows
 * follow and are always shown. Each shown row puts a label in column 0 and its field in column 1.
 * The date getters parse the field text with SHORT_DATE_FORMAT_RO through DateUtils.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Date;
import java.util.HashMap;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import mseries.Calendar.MDefaultPullDownConstraints;
import mseries.ui.MDateEntryField;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.prinezo.utils.noarch.Formatters;

public final class IdCardPanel extends JPanel {
	public JTextField seria;
	public JTextField numar;
	public JTextField cnp;
	public JTextField sectia;
	private MDateEntryField dataEliberarii;
	private MDateEntryField dataExpirarii;
	/**
	 * Keyed first by a section name and then by a field name; only the "buletine" section is read
	 * here.
	 */
	private HashMap<String, HashMap<String, RightsRetainer>> rightsRetainerMap;

	public IdCardPanel() {
		setLayout(new GridBagLayout());

		GridBagConstraints constraints = new GridBagConstraints();

		// The returned instance is not kept; the call comes before the static map is read.
		RestLogic.getInstance();
		this.rightsRetainerMap = RestLogic.getRightsRetainerMap();

		constraints.anchor = GridBagConstraints.CENTER;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.weightx = 1.0D;
		constraints.weighty = 1.0D;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.insets = new Insets(2, 0, 2, 0);

		constraints.gridy = 0;
		constraints.gridx = 0;

		// Fields are created even when their rows are hidden, so the public fields and clear()
		// work in every case.
		this.seria = new JTextField();

		// A missing "buletine" section or field key makes get return null, and this line then
		// throws NullPointerException.
		if (this.rightsRetainerMap.get("buletine").get("seria").visible) {
			add(new JLabel("Seria (*)"), constraints);
			constraints.gridx += 1;
			add(this.seria, constraints);
		}

		this.numar = new JTextField();
		if (this.rightsRetainerMap.get("buletine").get("numarul").visible) {
			// gridy is advanced before each later row is added, so the series row, which does not
			// advance it, stays at row 0.
			constraints.gridy += 1;
			constraints.gridx = 0;
			add(new JLabel("Numarul (*)"), constraints);
			constraints.gridx += 1;
			add(this.numar, constraints);
		}

		this.cnp = new JTextField();
		if (this.rightsRetainerMap.get("buletine").get("cnp").visible) {
			constraints.gridy += 1;
			constraints.gridx = 0;
			// The series and number labels always show (*), but the CNP label marks the field as
			// required only when the rights map says so.
			add(new JLabel(
					"CNP"
							+ (this.rightsRetainerMap.get("buletine").get("cnp").required.booleanValue() ? " (*)"
									: "")), constraints);
			constraints.gridx += 1;
			add(this.cnp, constraints);
		}

		// From here gridy always advances, placing the date and issuer rows right after the last
		// visible card row.
		constraints.gridy += 1;
		constraints.gridx = 0;
		add(new JLabel("Data eliberarii (dd.MM.yy) "), constraints);
		constraints.gridx += 1;

		this.dataEliberarii = new MDateEntryField(
				Formatters.SHORT_DATE_FORMAT_RO);
		this.dataEliberarii.setValue(new Date());
		this.dataEliberarii.setEditable(true);
		MDefaultPullDownConstraints pullDownConstraints1;
		(pullDownConstraints1 = new MDefaultPullDownConstraints()).firstDay = 2;

		pullDownConstraints1.changerStyle = 2;
		this.dataEliberarii.setConstraints(pullDownConstraints1);
		this.dataEliberarii.setToolTipText("Data eliberarii");
		this.dataEliberarii.setMinimum(DateUtils.getMinimumDate());
		this.dataEliberarii.setShowTodayButton(true);

		add(this.dataEliberarii, constraints);

		constraints.gridy += 1;
		constraints.gridx = 0;

		add(new JLabel("Data expirarii (dd.MM.yy)"), constraints);
		constraints.gridx += 1;

		this.dataExpirarii = new MDateEntryField(
				Formatters.SHORT_DATE_FORMAT_RO);
		this.dataExpirarii.setValue(new Date());
		this.dataExpirarii.setEditable(true);
		MDefaultPullDownConstraints pullDownConstraints2;
		(pullDownConstraints2 = new MDefaultPullDownConstraints()).firstDay = 2;

		pullDownConstraints2.changerStyle = 2;
		this.dataExpirarii.setConstraints(pullDownConstraints1);
		this.dataExpirarii.setToolTipText("Data expirarii");
		this.dataExpirarii.setMinimum(DateUtils.getMinimumDate());
		this.dataExpirarii.setShowTodayButton(true);
		add(this.dataExpirarii, constraints);

		constraints.gridy += 1;
		constraints.gridx = 0;

		add(new JLabel("Eliberat de"), constraints);
		constraints.gridx += 1;
		this.sectia = new JTextField();
		add(this.sectia, constraints);

		setBorder(new TitledBorder("Buletin"));
	}

	public final void clear() {
		this.seria.setText("");
		this.numar.setText("");
		this.cnp.setText("");
		// The date fields are cleared as text, which is what the getters parse.
		this.dataEliberarii.setText("");
		this.dataExpirarii.setText("");
		this.sectia.setText("");
	}

	public final void setDataEliberarii(String text) {
		this.dataEliberarii.setText(text);
	}

	public final void setDataExpirarii(String text) {
		this.dataExpirarii.setText(text);
	}

	/**
	 * Reads the typed text, not the field's value, so dates set with setDataEliberarii or typed by
	 * hand are what gets returned.
	 */
	public final Date getDataEliberarii() {
		return DateUtils.parseDate(this.dataEliberarii.getText(),
				Formatters.SHORT_DATE_FORMAT_RO);
	}

	public final Date getDataExpirarii() {
		return DateUtils.parseDate(this.dataExpirarii.getText(),
				Formatters.SHORT_DATE_FORMAT_RO);
	}
}
