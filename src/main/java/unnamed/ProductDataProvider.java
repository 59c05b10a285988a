package unnamed;

import java.awt.Font;
import java.util.Vector;

public abstract class ProductDataProvider {

	public Level[] levels = Level.values();

	public TouchPanelSettings settings = new TouchPanelSettings();

	/* passThru[0]: the clicked item, a search text, or null for the whole level */
	public abstract Vector getItems(Level level, Object... passThru);

	public int itemsPerLine(Level level) {
		switch (level) {
		case SECTIE:
			return settings.sectionItemsPerLine;
		case CATEGORIE:
			return settings.categoryItemsPerLine;
		default:
			return settings.productItemsPerLine;
		}
	}

	public int getFontStyle(Level level) {
		return level.isBottomLevel ? Font.PLAIN : Font.BOLD;
	}
}
