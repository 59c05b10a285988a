/*
 * Exercises the rule editor by filling its text fields and firing its save and delete listeners
 * directly on the Swing thread, then reads pontaj_reguli and pontaj_ture back as text. Modal
 * dialogs those listeners open would block invokeAndWait, so a Swing timer started in setUp closes
 * every showing option pane with yes and answers file choosers with saveAs. It keeps each pane's
 * message in messages for the assertions. Each test begins with no rules, an empty message list
 * and a new PontajRuleList.
 */
package ro.ixsanix.pontaj;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.jupiter.api.*;

import ro.ixsanix.pontaj.gui.PontajRuleList;
import ro.ixsanix.pontaj.gui.PontajShiftPanel;
import unnamed.PontajDatabase;
import unnamed.Rule;
import unnamed.RuleDeleteListener;
import unnamed.RuleSaveListener;
import unnamed.Shift;
import unnamed.ShiftSaveListener;
import unnamed.TestDatabase;

// the "Reguli" tab through its listeners; dialogs are answered "Da"/"OK" by a timer
public class PontajRulesTest {

	/**
	 * Messages of answered option panes, in the order they were shown; PontajReportTest shares
	 * this list.
	 */
	static final Vector<String> messages = new Vector<String>();
	/**
	 * File the answerer selects in any file chooser; set by the test that exports.
	 */
	static File saveAs;
	/**
	 * A Swing timer fires on the event thread, which keeps dispatching while a modal dialog waits,
	 * so within about 50 ms each pane is answered and the listener that opened it returns.
	 */
	static final Timer answerer = new Timer(50, e -> {
		for (Window w : Window.getWindows()) {
			if (!w.isShowing() || !(w instanceof JDialog))
				continue;
			JOptionPane pane = find((Container) w, JOptionPane.class);
			if (pane != null) {
				messages.add(String.valueOf(pane.getMessage()));
				// Setting the value closes the pane's dialog; the same value serves for a
				// confirmation and for a plain message.
				pane.setValue(JOptionPane.YES_OPTION);
			}
			JFileChooser chooser = find((Container) w, JFileChooser.class);
			if (chooser != null) {
				chooser.setSelectedFile(saveAs);
				chooser.approveSelection();
			}
		}
	});

	/**
	 * Depth-first search that returns the first component of type, testing each child before its
	 * descendants; null when there is none.
	 */
	static <T> T find(Container c, Class<T> type) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/**
	 * Runs r on the Swing thread and waits; anything r throws reaches the caller wrapped in
	 * InvocationTargetException, so failed assertions inside still fail the test.
	 */
	static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	/**
	 * Every row becomes its columns joined by | and ended by ;, so no rows give an empty string
	 * and SQL null shows as null.
	 */
	static String query(String sql) throws Exception {
		StringBuilder out = new StringBuilder();
		try (Connection c = DriverManager.getConnection(TestDatabase.URL, System.getProperty("user.name"), "");
				ResultSet rs = c.createStatement().executeQuery(sql)) {
			while (rs.next()) {
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
					out.append(i > 1 ? "|" : "").append(rs.getString(i));
				out.append(";");
			}
		}
		return out.toString();
	}

	/**
	 * Shifts as HH:MM-HH:MM/type, program shifts (type 0) before overtime (type 1), each group
	 * ordered by start.
	 */
	static final String SHIFTS = "select to_char(start, 'HH24:MI') || '-' || to_char(stop, 'HH24:MI') || '/' || tip from pontaj_ture order by tip, start";
	static final String RULES = "select nume, inainte, intarziere, suplimentar from pontaj_reguli";

	PontajRuleList list;

	@AfterAll
	static void stopAnswering() {
		answerer.stop();
	}

	@BeforeAll
	static void setUp() throws Exception {
		TestDatabase.reset();
		answerer.start();
	}

	@BeforeEach
	void newForm() throws Exception {
		// Rules and messages are cleared so that each test's counts cover only its own work.
		TestDatabase.execute("delete from pontaj_reguli");
		messages.clear();
		onEdt(() -> list = new PontajRuleList());
	}

	/**
	 * Enters one shift in panel and saves it as the panel's save button would; when a shift is
	 * selected in the panel it is changed instead of a new one being added.
	 */
	void shift(PontajShiftPanel panel, String start, String stop) {
		PontajShiftPanel.getStartField(panel).setText(start);
		PontajShiftPanel.getStopField(panel).setText(stop);
		new ShiftSaveListener(panel, panel).actionPerformed(null);
	}

	void fill(String name, String before, String delay, String extra) {
		PontajRuleList.getNameField(list).setText(name);
		PontajRuleList.getBeforeField(list).setText(before);
		PontajRuleList.getDelayField(list).setText(delay);
		PontajRuleList.getExtraField(list).setText(extra);
	}

	/**
	 * Stores the day rule: two program shifts, one overtime shift, 15 minutes early, 10 late, 30
	 * for overtime.
	 */
	void saveDayRule() throws Exception {
		onEdt(() -> {
			shift(PontajRuleList.getShiftPanel(list), "08:00", "12:00");
			shift(PontajRuleList.getShiftPanel(list), "13:00", "17:00");
			shift(PontajRuleList.getExtraShiftPanel(list), "17:00", "20:00");
			fill("Tura zi", "15", "10", "30");
			new RuleSaveListener(list, list).actionPerformed(null);
		});
	}

	@Test
	void addUpdateDeleteRule() throws Exception {
		saveDayRule();
		assertEquals("Tura zi|15|10|30;", query(RULES));
		assertEquals("08:00-12:00/0;13:00-17:00/0;17:00-20:00/1;", query(SHIFTS));
		onEdt(() -> {
			// the form is empty again and the table shows the rule; a double click fills the form
			assertEquals("", PontajRuleList.getNameField(list).getText());
			assertEquals(0, PontajRuleList.getShiftPanel(list).shifts.size());
			PontajShiftPanel program = PontajRuleList.getShiftPanel(list);
			// setRule loads the stored rule into the form and its shifts into the panel.
			list.setRule((Rule) PontajDatabase.getInstance().getRules().get(0));
			assertEquals("10", PontajRuleList.getDelayField(list).getText());
			// getShiftList returns the same vector as shifts, so selecting from it selects a
			// stored shift.
			assertSame(program.shifts, PontajShiftPanel.getShiftList(program));
			PontajShiftPanel.setSelectedShift(program, (Shift) program.shifts.get(1));
			// With the second shift selected, saving replaces 13:00-17:00 instead of adding a
			// shift, as the SHIFTS result below shows.
			shift(program, "13:30", "17:30");
			fill("Tura zi 2", "5", "0", "60");
			new RuleSaveListener(list, list).actionPerformed(null);
		});
		assertEquals("Tura zi 2|5|0|60;", query(RULES));
		assertEquals("08:00-12:00/0;13:30-17:30/0;17:00-20:00/1;", query(SHIFTS));
		onEdt(() -> {
			list.setRule((Rule) PontajDatabase.getInstance().getRules().get(0));
			new RuleDeleteListener(list, list).actionPerformed(null);
		});
		assertEquals("", query(RULES));
		assertEquals("", query(SHIFTS));
		// The delete confirmation is the only dialog shown, so the saves raised no message.
		assertEquals("[Stergem aceasta regula]", messages.toString());
	}

	@Test
	void failedSaveKeepsTheFormAndSaysSo() throws Exception {
		saveDayRule();
		onEdt(() -> {
			list.setRule((Rule) PontajDatabase.getInstance().getRules().get(0));
			// 8 + 100 gives a 108-character name; this save fails and the stored rule stays
			// unchanged.
			fill("Tura zi " + "x".repeat(100), "5", "0", "60");
			new RuleSaveListener(list, list).actionPerformed(null);
			// After the failure the name and both program shifts stay in the form for correction.
			assertEquals(108, PontajRuleList.getNameField(list).getText().length());
			assertEquals(2, PontajRuleList.getShiftPanel(list).shifts.size());
			// With no rule loaded this save would add a new rule; its 112-character name fails as
			// well.
			list.setRule(null);
			fill("Tura noapte " + "x".repeat(100), "5", "0", "60");
			new RuleSaveListener(list, list).actionPerformed(null);
			assertEquals(112, PontajRuleList.getNameField(list).getText().length());
		});
		assertEquals("Tura zi|15|10|30;", query(RULES));
		assertEquals("08:00-12:00/0;13:00-17:00/0;17:00-20:00/1;", query(SHIFTS));
		// One message for each failed save.
		assertEquals(2, messages.size());
	}

	@Test
	void mistakesWarnAndSaveNothing() throws Exception {
		onEdt(() -> {
			PontajShiftPanel program = PontajRuleList.getShiftPanel(list);
			// "8" has no minutes and 25 is no hour, so both shifts are refused with a message and
			// none is added.
			shift(program, "8", "12:00");
			shift(program, "08:00", "25:00");
			assertEquals(0, program.shifts.size());
			// The four saves fail in turn on a blank name, a non-number, a non-integer and an
			// empty field, each with its own message.
			fill(" ", "0", "0", "0");
			new RuleSaveListener(list, list).actionPerformed(null);
			fill("Tura", "zece", "0", "0");
			new RuleSaveListener(list, list).actionPerformed(null);
			fill("Tura", "0", "1.5", "0");
			new RuleSaveListener(list, list).actionPerformed(null);
			fill("Tura", "0", "0", "");
			new RuleSaveListener(list, list).actionPerformed(null);
		});
		assertEquals("[Camp Ora start incorect, Camp Ora stop incorect, Nume incorect, Camp Inainte de program incorect, "
				+ "Camp Intarziere permisa incorect, Camp Ore suplimentare incorect]", messages.toString());
		assertEquals("", query(RULES));
	}
}
