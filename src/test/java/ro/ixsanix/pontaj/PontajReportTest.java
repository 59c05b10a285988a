/*
 * Checks the attendance report. setUp seeds two staff cards and one client card with a day of
 * entries, stores the day rule from the comment below and fills the report's date and rate fields
 * on the Swing thread. Some tests press the report's buttons and read its table model; others call
 * PontajReport.computeRows directly with in-memory events for night shifts. The dialog answerer,
 * saveAs, find, onEdt and query come from PontajRulesTest, so the export's file chooser is
 * answered with the path set here.
 */
package ro.ixsanix.pontaj;

import static org.junit.jupiter.api.Assertions.*;
import static ro.ixsanix.pontaj.PontajRulesTest.*;

import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.*;

import jxl.Sheet;
import jxl.Workbook;
import ro.ixsanix.pontaj.gui.PontajReport;
import unnamed.ListTableModel;
import unnamed.PontajDatabase;
import unnamed.PrintPreview;
import unnamed.ReportDescriptor;
import unnamed.Shift;
import unnamed.TestDatabase;

// rule: program 08-12 and 13-17, overtime 17-20; 15 min early / 10 min late are on time, overtime from 30 min
public class PontajReportTest {

	static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	/**
	 * Two days before today, outside the one-day report period, so entries on this day must not be
	 * counted.
	 */
	static final String DAY_BEFORE = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 2 * 86400000L));
	/**
	 * Report panel built on the Swing thread in setUp and reused by every test.
	 */
	static PontajReport report;

	/**
	 * Shift with both ends on today, from HH:MM text with seconds added; type 0 is program time
	 * and 1 is overtime.
	 */
	static Shift shift(String start, String stop, int type) {
		Shift shift = new Shift();
		shift.start = Timestamp.valueOf(TODAY + " " + start + ":00");
		shift.stop = Timestamp.valueOf(TODAY + " " + stop + ":00");
		shift.type = type;
		return shift;
	}

	/**
	 * One pontaj insert; card and client are SQL literals, so "null" is passed for the absent one.
	 * Type 1 is an entry and 2 an exit.
	 */
	static String event(String card, String client, int type, String day, String time) {
		return "insert into pontaj (id_card, id_client, tip, data) values (" + card + ", " + client + ", " + type + ", '" + day + " " + time + "');";
	}

	static Vector<Shift> shifts(Shift... s) {
		return new Vector<Shift>(java.util.Arrays.asList(s));
	}

	@AfterAll
	static void stopAnswering() {
		answerer.stop();
	}

	@BeforeAll
	static void setUp() throws Exception {
		TestDatabase.reset();
		// The timer has to run while report actions may open dialogs; it is stopped after all
		// tests.
		answerer.start();
		TestDatabase.execute("insert into carduri (id, card, nume, temporar) values (1, '00001:00001', 'Ana', true), (2, '00001:00002', 'Bogdan', true);"
				+ "insert into clients (id, nume) values (7, 'Cristi'); insert into carduri (id, card, id_client, nume) values (3, '00001:00003', 7, 'card Cristi');"
				+ event("1", "null", 1, DAY_BEFORE, "08:00") + event("1", "null", 2, DAY_BEFORE, "16:00")
				+ event("1", "null", 1, TODAY, "07:50") + event("1", "null", 2, TODAY, "12:00")
				+ event("1", "null", 1, TODAY, "13:05") + event("1", "null", 2, TODAY, "18:00")
				+ event("2", "null", 1, TODAY, "08:20") + event("2", "null", 2, TODAY, "12:00")
				+ event("2", "null", 1, TODAY, "13:00") + event("2", "null", 2, TODAY, "17:20")
				+ event("null", "7", 1, TODAY, "06:00") + event("null", "7", 2, TODAY, "12:00")
				+ event("null", "7", 1, TODAY, "19:00"));
		// Rule "Tura zi": 15 minutes early and 10 minutes late still count as on time, overtime
		// counts from 30 minutes, program 08-12 and 13-17, overtime 17-20.
		PontajDatabase.getInstance().addRule("Tura zi", 15, 10, 30,
				shifts(shift("08:00", "12:00", 0), shift("13:00", "17:00", 0)), shifts(shift("17:00", "20:00", 1)));
		onEdt(() -> {
			report = new PontajReport();
			Vector<JTextField> fields = new Vector<JTextField>();
			// The text fields are taken in the order they were added to the report: from date, to
			// date, hourly rate.
			for (java.awt.Component c : report.getComponents())
				if (c instanceof JTextField)
					fields.add((JTextField) c);
			String today = new SimpleDateFormat("dd.MM.yyyy").format(new Date());
			fields.get(0).setText(today);
			fields.get(1).setText(today);
			fields.get(2).setText("20");
			// The rule combo lists only the rule just stored.
			assertEquals(1, find(report, JComboBox.class).getItemCount());
		});
	}

	/**
	 * Clicks every direct child button whose label equals text, on the Swing thread; a label that
	 * matches nothing does nothing.
	 */
	static void click(String text) throws Exception {
		onEdt(() -> {
			for (java.awt.Component c : report.getComponents())
				if (c instanceof JButton && ((JButton) c).getText().equals(text))
					((JButton) c).doClick();
		});
	}

	/**
	 * Raw row objects behind the report table.
	 */
	static Vector rows() {
		return ((ListTableModel) find(report, JTable.class).getModel()).data;
	}

	/**
	 * One row as its printed cells joined by |, in the column order of ReportDescriptor.
	 */
	static String text(Vector rows, int row) {
		ReportDescriptor descriptor = new ReportDescriptor(report);
		StringBuilder out = new StringBuilder();
		for (int col = 0; col < descriptor.getColumnCount(); col++)
			out.append(col > 0 ? "|" : "").append(descriptor.getCellText(rows.get(row), col));
		return out.toString();
	}

	@Test
	void reportCountsToleranceAndOvertime() throws Exception {
		// At rate 20: Ana enters 07:50, within 15 minutes early, so she counts from 08:00; 13:05
		// counts from 13:00; leaving at 18:00 adds 17:00-18:00 overtime, 9 h and 180. Bogdan is 20
		// minutes late, so 08:20-12:00 gives 3.67 h plus 4 h with one late arrival, and his 20
		// minutes past 17:00 are under the 30-minute minimum. Cristi's 06:00 entry is too early
		// and counts only 08:00-12:00; his 19:00 entry has no exit.
		click("Actualizeaza");
		Vector rows = rows();
		assertEquals(3, rows.size());
		assertEquals("Ana|9.00|20.00|180.00|program 8.00 h, suplimentar 1.00 h", text(rows, 0));
		assertEquals("Bogdan|7.67|20.00|153.40|program 7.67 h, suplimentar 0.00 h, intarzieri 1", text(rows, 1));
		assertEquals("Cristi|4.00|20.00|80.00|program 4.00 h, suplimentar 0.00 h, sosiri devreme 1, intrari fara iesire 1", text(rows, 2));
	}

	@Test
	void nightShiftCrossesMidnight() {
		Vector events = new Vector();
		// In at 21:55, out 23:00, in 23:30, and a last exit that is moved below.
		String[][] times = { { "1", TODAY + " 21:55:00" }, { "2", TODAY + " 23:00:00" }, { "1", TODAY + " 23:30:00" }, { "2", TODAY + " 23:59:00" } };
		for (String[] t : times) {
			PontajDao.Event e = new PontajDao.Event();
			e.person = "c9";
			e.name = "Dan";
			e.type = Integer.parseInt(t[0]);
			e.time = Timestamp.valueOf(t[1]);
			events.add(e);
		}
		PontajDao.Event out = (PontajDao.Event) events.get(3);
		// 23:59 plus 7 h 1 min is 07:00 the next morning, after the 06:00 end of the shift.
		out.time = new Timestamp(out.time.getTime() + 7 * 3600000L + 60000L);
		unnamed.Rule rule = new unnamed.Rule();
		Date day = Timestamp.valueOf(TODAY + " 00:00:00");
		// 22:00-23:00 is 1 h and 23:30-06:00 is 6.5 h, so 7.5 h at rate 10 is 75.00; the
		// 06:00-07:00 part falls in no shift.
		Vector rows = PontajReport.computeRows(events, rule, shifts(shift("22:00", "06:00", 0)), day, new Date(day.getTime() + 86400000L), 10);
		// on time at 21:55 (0 minutes early allowed, still counted from 22:00), away 23:00-23:30, out 07:00
		assertEquals("7.50", ((unnamed.ReportRow) rows.get(0)).getCount());
		assertEquals("75.00", ((unnamed.ReportRow) rows.get(0)).getAmount());
	}

	@Test
	void lastNightsOvertimeEndsTheMorningAfterThePeriod() {
		Vector events = new Vector();
		String[] times = { "2024-03-04 22:05:00", "2024-03-05 06:30:00", "2024-03-05 21:40:00", "2024-03-06 07:30:00" };
		for (int i = 0; i < times.length; i++) {
			PontajDao.Event e = new PontajDao.Event();
			e.person = "c9";
			e.name = "Dan";
			// Types alternate entry, exit, entry, exit.
			e.type = i % 2 + 1;
			e.time = Timestamp.valueOf(times[i]);
			events.add(e);
		}
		unnamed.Rule rule = new unnamed.Rule();
		rule.before = 30;
		rule.delay = 10;
		rule.extra = 60;
		// The period ends at 2024-03-06 00:00. The 22:05 entry is within the 10-minute delay and
		// 21:40 within the 30 minutes early, so each night gives 8 h of program, 16 h in all. The
		// first morning's 06:00-06:30 is under the 60-minute overtime minimum and adds nothing,
		// while 06:00-07:30 on the morning after the period is 1.5 h and still counts.
		Vector rows = PontajReport.computeRows(events, rule, shifts(shift("22:00", "06:00", 0), shift("06:00", "08:00", 1)),
				Timestamp.valueOf("2024-03-04 00:00:00"), Timestamp.valueOf("2024-03-06 00:00:00"), 10);
		assertEquals("program 16.00 h, suplimentar 1.50 h", ((unnamed.ReportRow) rows.get(0)).details);
	}

	@Test
	void excelExportAndPrintPreview() throws Exception {
		click("Actualizeaza");
		// Given without an extension; the export is expected at this path with .xls added.
		saveAs = new File(System.getProperty("java.io.tmpdir"), "pontaj-test");
		File xls = new File(saveAs.getPath() + ".xls");
		// Deleting any earlier export keeps the workbook check from reading a previous run's file.
		xls.delete();
		click("Export Excel");
		Workbook workbook = Workbook.getWorkbook(xls);
		// getCell takes column then row: row 0 is the header, rows 1 to 3 are Ana, Bogdan and
		// Cristi, and column 3 holds the amount.
		Sheet sheet = workbook.getSheet("Raport pontaj");
		assertEquals("Persoana", sheet.getCell(0, 0).getContents());
		assertEquals("Detalii", sheet.getCell(4, 0).getContents());
		assertEquals(4, sheet.getRows());
		assertEquals("180.00", sheet.getCell(3, 1).getContents());
		assertEquals("Cristi", sheet.getCell(0, 3).getContents());
		workbook.close();

		// 120 copies of the three rows, 360 lines, to force more than one page.
		Vector many = new Vector();
		for (int i = 0; i < 120; i++)
			many.addAll(rows());
		onEdt(() -> {
			PrintPreview preview = new PrintPreview(null, new ReportDescriptor(report), many);
			int pages = preview.getPageCount();
			assertTrue(pages > 1, "pages " + pages);
			PageFormat format = new PageFormat();
			BufferedImage image = new BufferedImage(700, 900, BufferedImage.TYPE_INT_RGB);
			// Page indexes start at zero, so pages - 1 is the last page and pages is one past the
			// end.
			assertEquals(Printable.PAGE_EXISTS, preview.print(image.getGraphics(), format, pages - 1));
			assertEquals(Printable.NO_SUCH_PAGE, preview.print(image.getGraphics(), format, pages));
			preview.dispose();
		});
	}

	@Test
	void gateCallsRecordCheckInAndOut() throws Exception {
		PontajDatabase database = PontajDatabase.getInstance();
		// Card 3 belongs to client 7, so this entry is stored with both ids and the detail poarta;
		// the commit and release end that work before the next calls.
		database.checkIn(3, "poarta");
		database.pool.commit();
		database.pool.releaseConnection();
		database.checkOut(3);
		database.checkOutClient(7);
		// Only these three rows have detalii, since the seeded events have none; checkOutClient
		// stores no card, shown as null, and both exits store an empty detail.
		assertEquals("3|7|1|poarta;3|7|2|;null|7|2|;", query("select id_card, id_client, tip, detalii from pontaj where detalii is not null order by id"));
		Timestamp last = database.getLastCheckIn(7);
		database.pool.releaseConnection();
		assertTrue(System.currentTimeMillis() - last.getTime() < 60000, String.valueOf(last));
	}
}
