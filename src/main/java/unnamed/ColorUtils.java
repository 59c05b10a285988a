package unnamed;

import java.awt.Color;
import java.awt.Frame;

import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

public final class ColorUtils {

	/* the host's frame, parent of the dialogs */
	public static Frame parentWindow;

	private ColorUtils() {
	}

	/* black text on light backgrounds, white on dark ones */
	public static final Color contrast(Color background) {
		double luminance = 0.299 * background.getRed() + 0.587 * background.getGreen() + 0.114 * background.getBlue();
		return luminance > 128 ? Color.BLACK : Color.WHITE;
	}

	public static final void applyColumnWidths(JTable table, ColumnConfig config) {
		TableColumnModel columns = table.getColumnModel();
		for (int i = 0; i < config.widths.length && i < columns.getColumnCount(); i++) {
			columns.getColumn(i).setPreferredWidth(config.widths[i]);
		}
	}
}
