/*
 * Turns a ReportModel's rows into paged text and shows it in a modal dialog with one Page panel
 * per page. The constructor copies each row into a String[] of cell texts once, and adds a totals
 * line for a summarized model. Paging, column widths and drawing all read that cells Vector.
 * paintPage draws both the preview pages and the printed ones, and rowsOnPage sets the page breaks
 * from the shared pageFormat, so preview and print split rows alike.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import ro.prinezo.utils.noarch.Logger;

// shows a report as printed pages (title, parameters, headers by span, rows) and sends it to the printer
public final class PrintPreview extends JDialog implements Printable {

	/**
	 * Line height in points, also used as the preview's scroll step.
	 */
	private static final int LINE = 14;

	private ReportModel model;
	/**
	 * Filled in the constructor; the totals line, if present, is the last entry.
	 */
	private Vector cells = new Vector();
	private PageFormat pageFormat;

	public PrintPreview(Window owner, ReportModel model, Vector rows) {
		super(owner, model.getTitle(), ModalityType.APPLICATION_MODAL);
		this.model = model;
		// Cell texts are read only once here, so later changes to the row objects do not reach the
		// preview.
		for (int i = 0; i < rows.size(); i++) {
			String[] line = new String[model.getColumnCount()];
			for (int col = 0; col < line.length; col++)
				line[col] = model.getCellText(rows.elementAt(i), col);
			cells.add(line);
		}
		// totals() sums over cells, so it must run after every row has been added.
		if (model.isSummarized())
			cells.add(totals());
		pageFormat = PrinterJob.getPrinterJob().defaultPage();
		JPanel pages = new JPanel();
		pages.setLayout(new BoxLayout(pages, BoxLayout.Y_AXIS));
		pages.setBackground(Color.GRAY);
		for (int i = 0; i < getPageCount(); i++) {
			pages.add(Box.createVerticalStrut(10));
			pages.add(new Page(i));
		}
		JButton printButton = new JButton("Tipareste");
		printButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				print();
			}
		});
		JButton closeButton = new JButton("Inchide");
		closeButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				dispose();
			}
		});
		JPanel buttons = new JPanel();
		buttons.add(printButton);
		buttons.add(closeButton);
		getContentPane().add(buttons, BorderLayout.NORTH);
		JScrollPane scrollPane = new JScrollPane(pages);
		scrollPane.getVerticalScrollBar().setUnitIncrement(LINE);
		getContentPane().add(scrollPane, BorderLayout.CENTER);
		setSize((int) pageFormat.getWidth() + 60, 700);
		setLocationRelativeTo(owner);
	}

	public static final void show(Component parent, ReportModel model, Vector rows) {
		// Blocks until the dialog closes, because the dialog is application modal.
		new PrintPreview(SwingUtilities.getWindowAncestor(parent), model, rows).setVisible(true);
	}

	public final void print() {
		PrinterJob job = PrinterJob.getPrinterJob();
		job.setJobName(model.getTitle());
		job.setPrintable(this, pageFormat);
		try {
			if (job.printDialog())
				job.print();
		} catch (PrinterException e) {
			Logger.logException(this, e);
			MessageDialogs.showError(this, "Nu pot tipari: " + e.getMessage(), Messages.eroare);
		}
	}

	// a total under each column whose cells are all numbers
	private String[] totals() {
		String[] line = new String[model.getColumnCount()];
		line[0] = "Total";
		for (int col = 1; col < line.length; col++) {
			double sum = 0;
			// An empty report leaves every total blank.
			boolean numbers = cells.size() > 0;
			for (int i = 0; i < cells.size() && numbers; i++) {
				try {
					// The first cell that fails to parse, a null cell included, blanks the whole
					// column; e.g. 1.5 and 2 give 3.50, but 1.5, 2 and x give nothing.
					sum += Double.parseDouble(((String[]) cells.elementAt(i))[col]);
				} catch (RuntimeException e) {
					numbers = false;
				}
			}
			// Locale.US keeps the dot as decimal separator, so drawCell still treats the total as
			// a number and right-aligns it.
			line[col] = numbers ? String.format(java.util.Locale.US, "%.2f", sum) : "";
		}
		return line;
	}

	private int headerLines() {
		// E.g. with 3 parameters, page 0 reserves 1 + 4 + 2 = 7 extra lines.
		return 1 + (model.getParameters().size() + 1) + 2;
	}

	private int rowsOnPage(int page) {
		// E.g. with 648 points of imageable height: 46 lines less 3 leaves 43 rows, or 36 rows on
		// page 0 with 3 parameters.
		int lines = (int) (pageFormat.getImageableHeight() / LINE) - 3;
		return page == 0 ? lines - headerLines() : lines;
	}

	public final int getPageCount() {
		// There is at least one page, even with no cells; e.g. 100 cells at 36 and then 43 rows
		// per page leave 64, then 21, then -22, giving 3 pages.
		int pages = 1;
		int left = cells.size() - rowsOnPage(0);
		while (left > 0) {
			left -= rowsOnPage(pages);
			pages++;
		}
		return pages;
	}

	@Override
	public final int print(Graphics graphics, PageFormat format, int pageIndex) {
		if (pageIndex >= getPageCount())
			return NO_SUCH_PAGE;
		Graphics2D g = (Graphics2D) graphics;
		g.translate(format.getImageableX(), format.getImageableY());
		paintPage(g, (int) format.getImageableWidth(), (int) format.getImageableHeight(), pageIndex);
		return PAGE_EXISTS;
	}

	private void paintPage(Graphics2D g, int width, int height, int pageIndex) {
		g.setColor(Color.BLACK);
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		Font plain = new Font(Font.SANS_SERIF, Font.PLAIN, 9);
		Font bold = plain.deriveFont(Font.BOLD);
		// y is a text baseline and moves down by LINE for each line.
		int y = LINE;
		if (pageIndex == 0) {
			g.setFont(bold.deriveFont(13f));
			g.drawString(model.getTitle(), 0, y);
			y += LINE + 4;
			g.setFont(plain);
			Hashtable parameters = model.getParameters();
			Vector names = new Vector(parameters.keySet());
			// Sorting fixes an order that Hashtable leaves undefined; the keys must be mutually
			// Comparable.
			Collections.sort(names);
			for (int i = 0; i < names.size(); i++) {
				g.drawString(names.elementAt(i) + ": " + parameters.get(names.elementAt(i)), 0, y);
				y += LINE;
			}
			y += LINE;
		}
		// Widths come from all cells, not only this page's rows, so every page gets the same
		// columns.
		int[] x = columnStarts(g, plain, bold, width);
		g.setFont(bold);
		for (int col = 0; col < model.getColumnCount(); col++)
			drawCell(g, model.getColumnName(col), x[col], x[col + 1], y);
		y += LINE;
		g.setFont(plain);
		boolean notes = false;
		// The notes take a line only when at least one note is non-empty.
		for (int col = 0; col < model.getColumnCount(); col++) {
			String note = model.getColumnNote(col);
			if (note != null && note.length() > 0) {
				drawCell(g, note, x[col], x[col + 1], y);
				notes = true;
			}
		}
		if (notes)
			y += LINE;
		// Draws a rule 4 points below the last header line's baseline.
		g.drawLine(0, y - LINE + 4, width, y - LINE + 4);
		int first = 0;
		// This page starts after the rows of all earlier pages, the same split that getPageCount
		// counts.
		for (int i = 0; i < pageIndex; i++)
			first += rowsOnPage(i);
		int last = Math.min(cells.size(), first + rowsOnPage(pageIndex));
		for (int i = first; i < last; i++) {
			String[] line = (String[]) cells.elementAt(i);
			// The totals line is always last, so it gets a rule above it and bold text.
			if (model.isSummarized() && i == cells.size() - 1) {
				g.drawLine(0, y - LINE + 4, width, y - LINE + 4);
				g.setFont(bold);
			}
			for (int col = 0; col < line.length; col++)
				drawCell(g, line[col], x[col], x[col + 1], y);
			y += LINE;
		}
		g.setFont(plain);
		String footer = "Pagina " + (pageIndex + 1) + " / " + getPageCount();
		g.drawString(footer, width - g.getFontMetrics().stringWidth(footer), height - 2);
	}

	// column edges: each column gets its widest text, the room left is shared by the spans
	private int[] columnStarts(Graphics2D g, Font plain, Font bold, int width) {
		int count = model.getColumnCount();
		int spans = 0;
		int[] natural = new int[count];
		int used = 0;
		// Natural width is the widest of the bold header and the plain cell texts, plus 8 points.
		for (int col = 0; col < count; col++) {
			spans += model.getColumnSpan(col);
			natural[col] = g.getFontMetrics(bold).stringWidth(model.getColumnName(col));
			for (int i = 0; i < cells.size(); i++) {
				String text = ((String[]) cells.elementAt(i))[col];
				if (text != null)
					natural[col] = Math.max(natural[col], g.getFontMetrics(plain).stringWidth(text));
			}
			natural[col] += 8;
			used += natural[col];
		}
		int room = width - used;
		// too wide: a column that fits in an even share of what the narrower ones leave keeps its width, the wider ones share the rest by span
		int[] share = new int[count];
		int sharedSpans = 0;
		int free = width;
		int wide = count;
		// Repeats until a pass keeps nothing, since each kept column lowers free and wide; e.g.
		// width 500 with naturals 100, 300 and 400: 100 fits in 500/3, but 300 and 400 exceed
		// 400/2, so those two split the remaining 400 by span.
		for (boolean kept = true; kept;) {
			kept = false;
			for (int col = 0; col < count; col++) {
				if (share[col] == 0 && (room >= 0 || natural[col] <= free / wide)) {
					share[col] = natural[col];
					free -= natural[col];
					wide--;
					kept = true;
				}
			}
		}
		for (int col = 0; col < count; col++)
			if (share[col] == 0)
				sharedSpans += model.getColumnSpan(col);
		int[] x = new int[count + 1];
		for (int col = 0; col < count; col++) {
			int w = share[col];
			// E.g. width 500, naturals 100 and 200, spans 1 and 3: the widths become 150 and 350.
			if (room >= 0)
				w += room * model.getColumnSpan(col) / spans;
			else if (w == 0)
				w = free * model.getColumnSpan(col) / sharedSpans;
			x[col + 1] = x[col] + w;
		}
		// Takes up whatever integer division leaves over.
		x[count] = width;
		return x;
	}

	// numbers to the right, text to the left, cut at the column's edge
	private static void drawCell(Graphics2D g, String text, int left, int right, int y) {
		if (text == null)
			return;
		FontMetrics fm = g.getFontMetrics();
		// Text loses one character at a time until it fits inside a 4-point margin, and can end up
		// empty.
		int room = right - left - 4;
		while (text.length() > 0 && fm.stringWidth(text) > room)
			text = text.substring(0, text.length() - 1);
		// The number check runs on the cut text; empty text is drawn at the left.
		boolean number = text.length() > 0;
		try {
			Double.parseDouble(text);
		} catch (NumberFormatException e) {
			number = false;
		}
		g.drawString(text, number ? right - 4 - fm.stringWidth(text) : left, y);
	}

	// one sheet of paper on screen
	private final class Page extends JPanel {
		private int index;

		Page(int index) {
			this.index = index;
			// Maximum size equals preferred size, so the BoxLayout keeps each page at paper size.
			Dimension size = new Dimension((int) pageFormat.getWidth(), (int) pageFormat.getHeight());
			setPreferredSize(size);
			setMaximumSize(size);
			setBackground(Color.WHITE);
			setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY));
		}

		@Override
		protected void paintComponent(Graphics graphics) {
			super.paintComponent(graphics);
			// Drawing on a copy that is then disposed keeps paintPage's translate and font off the
			// panel's own Graphics.
			Graphics2D g = (Graphics2D) graphics.create();
			g.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
			paintPage(g, (int) pageFormat.getImageableWidth(), (int) pageFormat.getImageableHeight(), index);
			g.dispose();
		}
	}
}
