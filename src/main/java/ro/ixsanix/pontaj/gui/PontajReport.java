/*
 * Builds a per-person hours report for a date range under one rule and shows it in a table that
 * can also be printed or exported. refresh checks the fields, loads the events of the range plus
 * one day and the shifts of the chosen rule, and hands them to computeRows, which groups events by
 * person and sorts people by name. computeRow pairs each check-in with the next check-out and
 * places every shift on each day around the range. It credits the overlap as program time or, for
 * overtime shifts, as overtime, and counts late and early arrivals and check-ins left open.
 * Printing and export write the table model's data.
 */
package ro.ixsanix.pontaj.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;
import ro.ixsanix.pontaj.PontajDao;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

import unnamed.DateUtils;
import unnamed.ExcelExporter;
import unnamed.ListTableModel;
import unnamed.MessageDialogs;
import unnamed.Messages;
import unnamed.PontajDatabase;
import unnamed.PrintPreview;
import unnamed.ReportAction;
import unnamed.ReportDescriptor;
import unnamed.ReportRefreshAction;
import unnamed.ReportRow;
import unnamed.ReportRowTableModel;
import unnamed.ReportSheetWriter;
import unnamed.Rule;
import unnamed.Shift;

// hours worked in a period, from the check-ins and check-outs in pontaj matched against a rule's shifts
public final class PontajReport extends JPanel {

	private static final String[] COLUMN_NAMES = { "Persoana", "Ore", "Tarif orar", "Valoare", "Detalii" };
	/**
	 * Milliseconds per minute; the rule's minute fields are multiplied by it before they are
	 * compared with event times.
	 */
	private static final long MINUTE = DateUtils.MILLIS_PER_MINUTE;

	private JTextField fromField = new JTextField(8);
	private JTextField toField = new JTextField(8);
	private JComboBox ruleBox = new JComboBox();
	private JTextField rateField = new JTextField(6);
	private ListTableModel model = new ListTableModel(COLUMN_NAMES, new ReportRowTableModel());

	public PontajReport() {
		setName("Raport pontaj");
		Calendar c = Calendar.getInstance();
		// The default period runs from the first of the current month to today.
		toField.setText(Formatters.DATE_FORMAT_RO.format(c.getTime()));
		c.set(Calendar.DAY_OF_MONTH, 1);
		fromField.setText(Formatters.DATE_FORMAT_RO.format(c.getTime()));
		rateField.setText("0");
		final ReportAction action = new ReportRefreshAction(this);
		JButton refreshButton = new JButton("Actualizeaza");
		refreshButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				action.refreshReport();
			}
		});
		JButton printButton = new JButton("Tipareste");
		printButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				PrintPreview.show(PontajReport.this, new ReportDescriptor(PontajReport.this), model.data);
			}
		});
		JButton excelButton = new JButton("Export Excel");
		excelButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				exportExcel();
			}
		});
		setLayout(new MigLayout("insets 4", "[][grow][][grow][][grow][][grow]", "[][][grow]"));
		add(new JLabel("De la"));
		add(fromField, "growx");
		add(new JLabel("Pana la"));
		add(toField, "growx");
		add(new JLabel("Regula"));
		add(ruleBox, "growx");
		add(new JLabel("Tarif orar"));
		add(rateField, "growx, wrap");
		add(refreshButton, "span 2, growx");
		add(printButton, "span 2, growx");
		add(excelButton, "span 2, growx, wrap");
		JTable table = new JTable(model);
		table.getColumnModel().getColumn(0).setPreferredWidth(150);
		table.getColumnModel().getColumn(4).setPreferredWidth(400);
		add(new JScrollPane(table), "span 8, grow, push");
		loadRules();
	}

	// reloads the rules, keeping the chosen one
	public final void loadRules() {
		// The selection is kept by id, since the reloaded rules are new objects. If that rule is
		// gone, the first rule added stays selected, because the default combo box model selects
		// the first element added.
		Rule selected = (Rule) ruleBox.getSelectedItem();
		ruleBox.removeAllItems();
		Vector rules = PontajDatabase.getInstance().getRules();
		for (int i = 0; i < rules.size(); i++) {
			Rule rule = (Rule) rules.elementAt(i);
			ruleBox.addItem(rule);
			if (selected != null && selected.id == rule.id)
				ruleBox.setSelectedItem(rule);
		}
	}

	public static final String[] getColumnNames() {
		return COLUMN_NAMES;
	}

	public static final Hashtable getParameters(PontajReport report) {
		Hashtable parameters = new Hashtable();
		// The field texts are taken as typed, without the checks that refresh makes.
		parameters.put("Perioada", report.fromField.getText() + " - " + report.toField.getText());
		Rule rule = (Rule) report.ruleBox.getSelectedItem();
		parameters.put("Regula", rule == null ? "" : rule.name);
		parameters.put("Tarif orar", report.rateField.getText());
		return parameters;
	}

	public static final void refresh(PontajReport report) {
		String from = report.fromField.getText().trim();
		String to = report.toField.getText().trim();
		// The checks run in the order dates, rule, rate; the first failure shows a warning and
		// nothing is reloaded.
		if (!Validators.correctDate(from, Formatters.DATE_FORMAT_RO) || !Validators.correctDate(to, Formatters.DATE_FORMAT_RO)) {
			MessageDialogs.showWarning(report, "Perioada incorecta (zz.ll.aaaa)", Messages.nuPotContinua);
			return;
		}
		Rule rule = (Rule) report.ruleBox.getSelectedItem();
		if (rule == null) {
			MessageDialogs.showWarning(report, "Alegeti o regula", Messages.nuPotContinua);
			return;
		}
		double rate;
		try {
			// A comma is accepted as the decimal sign: "12,5" becomes 12.5.
			rate = Double.parseDouble(report.rateField.getText().trim().replace(',', '.'));
		} catch (NumberFormatException e) {
			MessageDialogs.showWarning(report, "Tarif orar incorect", Messages.nuPotContinua);
			return;
		}
		Date start = DateUtils.parseDate(from, Formatters.DATE_FORMAT_RO);
		// stop is the day after the last date, which makes the range half-open: 01.03 to 31.03
		// gives [01.03 00:00, 01.04 00:00).
		Date stop = addDays(DateUtils.parseDate(to, Formatters.DATE_FORMAT_RO), 1);
		PontajDatabase database = PontajDatabase.getInstance();
		// a day more, for the exits of the last night
		Vector events = database.getEvents(new Timestamp(start.getTime()), new Timestamp(addDays(stop, 1).getTime()));
		// The extra day only adds check-outs; computeRow still keeps only presences whose check-in
		// falls before stop.
		report.model.setRows(computeRows(events, rule, database.getShifts(rule.id), start, stop, rate));
	}

	// one row per person with a check-in in [from, to); events oldest first
	public static final Vector computeRows(Vector events, Rule rule, Vector shifts, Date from, Date to, double rate) {
		Hashtable byPerson = new Hashtable();
		final Hashtable names = new Hashtable();
		// Each person's list keeps the time order of the query, which computeRow needs to pair
		// events; the last name seen for a person is the one shown.
		for (int i = 0; i < events.size(); i++) {
			PontajDao.Event event = (PontajDao.Event) events.elementAt(i);
			Vector personEvents = (Vector) byPerson.get(event.person);
			if (personEvents == null)
				byPerson.put(event.person, personEvents = new Vector());
			personEvents.add(event);
			names.put(event.person, event.name);
		}
		Vector persons = new Vector(byPerson.keySet());
		// Sorted by name, ignoring case; names are not null here because findEvents falls back to
		// the key.
		Collections.sort(persons, new Comparator() {
			@Override
			public int compare(Object a, Object b) {
				return ((String) names.get(a)).compareToIgnoreCase((String) names.get(b));
			}
		});
		Vector rows = new Vector();
		for (int i = 0; i < persons.size(); i++) {
			String person = (String) persons.elementAt(i);
			ReportRow row = computeRow((Vector) byPerson.get(person), rule, shifts, from, to);
			// Null means there is no presence and no open check-in in the range, so the person
			// gets no row.
			if (row == null)
				continue;
			row.label = (String) names.get(person);
			row.price = rate;
			rows.add(row);
		}
		return rows;
	}

	private static ReportRow computeRow(Vector events, Rule rule, Vector shifts, Date from, Date to) {
		// check-in / check-out pairs that begin in the period
		Vector presences = new Vector();
		// Counts check-ins in the range that were followed by another check-in or by nothing; open
		// is -1 while no check-in is waiting for its check-out.
		int unclosed = 0;
		long open = -1;
		for (int i = 0; i < events.size(); i++) {
			PontajDao.Event event = (PontajDao.Event) events.elementAt(i);
			long time = event.time.getTime();
			// Any type other than CHECK_IN acts as a check-out. For example, in at 08:00, in at
			// 08:05 and out at 16:00 give one unclosed entry and the presence 08:05-16:00.
			if (event.type == PontajDao.CHECK_IN) {
				if (open != -1 && inPeriod(open, from, to))
					unclosed++;
				open = time;
			} else if (open != -1) {
				// The check-in must fall in the range; the check-out may fall after it.
				if (inPeriod(open, from, to))
					presences.add(new long[] { open, time });
				open = -1;
			}
		}
		if (open != -1 && inPeriod(open, from, to))
			unclosed++;
		if (presences.isEmpty() && unclosed == 0)
			return null;
		long program = 0;
		long overtime = 0;
		int late = 0;
		int early = 0;
		// a presence already counted for a shift is not an early arrival for the next one
		boolean[] counted = new boolean[presences.size()];
		// from the day before to the morning after, for the night shifts
		for (Date day = addDays(from, -1); !day.after(to); day = addDays(day, 1)) {
			// Each shift is placed on every day from the day before the first date through to
			// itself, so a range of 01.03-31.03 covers the day before 01.03 up to 01.04.
			for (int j = 0; j < shifts.size(); j++) {
				Shift shift = (Shift) shifts.elementAt(j);
				long start = atTime(day, shift.start);
				long stop = atTime(day, shift.stop);
				// A stop that is not after start crosses midnight: 22:00-06:00 on 05.03 runs until
				// 06:00 on 06.03, and equal times give 24 hours.
				if (stop <= start)
					stop = atTime(addDays(day, 1), shift.stop);
				if (shift.type == Shift.OVERTIME) {
					// overtime counts only from the rule's extra minutes on
					long worked = 0;
					for (int k = 0; k < presences.size(); k++) {
						long[] p = (long[]) presences.elementAt(k);
						worked += Math.max(0, Math.min(p[1], stop) - Math.max(p[0], start));
					}
					// The whole overlap counts once it reaches the threshold: with extra at 30, 20
					// minutes give nothing and 45 minutes give 45.
					if (worked > 0 && worked >= rule.extra * MINUTE)
						overtime += worked;
					continue;
				}
				// first marks the earliest presence that overlaps this shift, which is the
				// arrival, since presences follow check-in order.
				boolean first = true;
				for (int k = 0; k < presences.size(); k++) {
					long[] p = (long[]) presences.elementAt(k);
					if (p[0] >= stop || p[1] <= start)
						continue;
					long begin = Math.max(p[0], start);
					// With start 08:00, delay 10 and before 15: an arrival at 08:07 is credited
					// from 08:00 and is not late. One at 08:12 is late and credited from 08:12.
					// One at 07:40 is credited from 08:00 and counted early, unless that presence
					// already served an earlier shift.
					if (first) {
						// the arrival: up to delay minutes late is on time, earlier than before minutes is early
						if (p[0] > start + rule.delay * MINUTE)
							late++;
						else
							begin = start;
						if (p[0] < start - rule.before * MINUTE && !counted[k])
							early++;
						first = false;
					}
					counted[k] = true;
					// Later presences in the same shift count from the start of their own overlap,
					// with no grace time.
					program += Math.max(0, Math.min(p[1], stop) - begin);
				}
			}
		}
		ReportRow row = new ReportRow();
		// Hours are rounded to two decimals: 7 h 30 min is 27,000,000 ms, which is 450 minutes, or
		// 7.5 hours.
		row.count = Math.round((program + overtime) / (double) MINUTE / 60 * 100) / 100.0;
		StringBuffer detail = new StringBuffer();
		// Locale.US keeps a decimal point whatever the default locale is.
		detail.append(String.format(Locale.US, "program %.2f h, suplimentar %.2f h", program / (double) MINUTE / 60, overtime / (double) MINUTE / 60));
		if (late > 0)
			detail.append(", intarzieri ").append(late);
		if (early > 0)
			detail.append(", sosiri devreme ").append(early);
		if (unclosed > 0)
			detail.append(", intrari fara iesire ").append(unclosed);
		row.details = detail.toString();
		return row;
	}

	private static boolean inPeriod(long time, Date from, Date to) {
		// Half-open: a check-in exactly at to belongs to the next range.
		return time >= from.getTime() && time < to.getTime();
	}

	private static Date addDays(Date date, int days) {
		// Adds calendar days in the default time zone, rolling over months and years.
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.DAY_OF_MONTH, days);
		return c.getTime();
	}

	// the time of day of a shift on the given day
	private static long atTime(Date day, Date time) {
		// Only the hour and minute of the shift time are used; seconds are set to zero and its
		// date part is ignored.
		Calendar t = Calendar.getInstance();
		t.setTime(time);
		Calendar c = Calendar.getInstance();
		c.setTime(day);
		c.set(Calendar.HOUR_OF_DAY, t.get(Calendar.HOUR_OF_DAY));
		c.set(Calendar.MINUTE, t.get(Calendar.MINUTE));
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}

	private void exportExcel() {
		JFileChooser chooser = new JFileChooser();
		chooser.setSelectedFile(new File("raport_pontaj.xls"));
		// Cancelling the dialog writes nothing.
		if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION)
			return;
		File file = chooser.getSelectedFile();
		// The suffix check ignores case, so "Report.XLS" is kept as it is and "report" becomes
		// "report.xls".
		if (!file.getName().toLowerCase().endsWith(".xls"))
			file = new File(file.getPath() + ".xls");
		try {
			ExcelExporter.write(file, model.data, new ReportSheetWriter(this));
		} catch (Exception e) {
			// Any failure is logged and shown together with the path, and the panel stays as it
			// was.
			Logger.logException(this, e);
			MessageDialogs.showError(this, "Nu pot scrie " + file.getPath() + ": " + e.getMessage(), Messages.eroare);
		}
	}
}
