/*
 * Mutable per-level layout defaults: sections, categories and products get 1, 2 and 3 lines per
 * page, 4 items per line each, and font sizes 14, 14 and 12, while the font names start null.
 * ProductDataProvider.itemsPerLine picks the section or category field by level, and the product
 * field for any other level.
 */
package unnamed;

/* how SearchablePanel lays out each level; -1 sizes are not set */
public final class TouchPanelSettings {
	public int sectionLinesPerPage = 1, categoryLinesPerPage = 2, productLinesPerPage = 3;
	public int sectionItemsPerLine = 4, categoryItemsPerLine = 4, productItemsPerLine = 4;
	public String sectionFontName, categoryFontName, productFontName;
	public int sectionFontSize = 14, categoryFontSize = 14, productFontSize = 12;
	public int sectionPrefWidth = -1, sectionPrefHeight = -1, sectionMinWidth = -1, sectionMinHeight = -1, sectionMaxWidth = -1, sectionMaxHeight = -1;
	public int categoryPrefWidth = -1, categoryPrefHeight = -1, categoryMinWidth = -1, categoryMinHeight = -1, categoryMaxWidth = -1, categoryMaxHeight = -1;
	public int productPrefWidth = -1, productPrefHeight = -1, productMinWidth = -1, productMinHeight = -1, productMaxWidth = -1, productMaxHeight = -1;
}
