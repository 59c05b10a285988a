/*
 * Stacks one panel of item buttons for each level of a provider, or only a product panel while
 * searchTerm is set; each level pages on its own. The panel of each level is cached, so a rebuild
 * refills the component already in this container. Page numbers live in currentPages. An item
 * click goes to ProductClickListener, which rebuilds the next level for that item. The "<<" and
 * ">>" buttons call shiftPage and then buildPanel. Rows, fonts and button sizes per level come
 * from provider.settings.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;

@SuppressWarnings("unchecked")
public final class SearchablePanel extends JPanel {

	private ProductDataProvider touchDataProvider, searchDataProvider;

	/**
	 * A level has an entry only while its items need more than one page; buildPanel removes the
	 * entry otherwise.
	 */
	private Hashtable<Level, Integer> currentPages = new Hashtable<Level, Integer>();

	/**
	 * One panel per level, reused, so a rebuild from a pager or item click refills the panel that
	 * rebuild already placed.
	 */
	private Hashtable<Level, JPanel> panels = new Hashtable<Level, JPanel>();

	/**
	 * When true, buildPanel clicks the first button of every level that is not a bottom level,
	 * which fills the levels below in turn.
	 */
	private boolean doClickAutomatically = false;

	/**
	 * When not null, rebuild shows only the PRODUS level, asking searchDataProvider with this
	 * term; clearSearch sets it back.
	 */
	public String searchTerm = null;

	private SearchablePanel(ProductDataProvider touchDataProvider, ProductDataProvider searchDataProvider) {
		this.touchDataProvider = touchDataProvider;
		this.searchDataProvider = searchDataProvider;

        doClickAutomatically = false;
        
        setLayout(new GridBagLayout());
        rebuild(null);
	}

	public SearchablePanel(ProductDataProvider touchDataProvider, ProductDataProvider searchDataProvider, byte withPreviewHooker) {
		this(touchDataProvider, searchDataProvider);
	}

	/**
	 * Clears this container and adds one panel per level, in the order of
	 * touchDataProvider.levels; parent is handed to getItems of each level.
	 */
	public final void rebuild(Object parent) {

		GridBagConstraints constraints = new GridBagConstraints();
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.NORTH;
		constraints.insets = new Insets(1, 0, 1, 0);
		constraints.weightx = 1.;
		constraints.weighty = 0.;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridy = 0;
		constraints.gridx = 0;
		
		removeAll();
		if (searchTerm == null) {
			for (Level level : touchDataProvider.levels) {
				JPanel panel = buildPanel(level, true, touchDataProvider, parent);
				// gridy is incremented before each add, so the first panel goes in row 1.
				constraints.gridy++;
				add(panel, constraints);
			}
		} else {
			JPanel panel = buildPanel(Level.PRODUS, true, searchDataProvider, searchTerm);
			constraints.gridy++;
			add(panel, constraints);
		}
		// revalidate makes Swing lay out again after the children changed.
		revalidate();
	}
	
	/**
	 * Fills the cached panel of level with the current page of its items and returns it. resetPage
	 * true starts at page 0; false keeps the stored page.
	 */
	JPanel buildPanel(final Level level, final boolean resetPage, final ProductDataProvider provider, final Object... passThru) {

		JPanel panel = new JPanel(new GridBagLayout());
		// The first call for a level stores the new panel; later calls drop it and reuse the
		// cached one.
		if (panels.get(level) != null) {
			panel = panels.get(level);
		} else {
			panels.put(level, panel);
		}
		panel.setVisible(true);
		panel.removeAll();

		GridBagConstraints constraints = new GridBagConstraints();
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.NORTH;
		constraints.insets = new Insets(1, 1, 1, 1);
		constraints.weightx = 1.;
		constraints.weighty = 0.;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridy = 0;
		constraints.gridx = 0;
		
		int linesPerPage = 0;
		switch(level) {
		case PRODUS:
			linesPerPage = provider.settings.productLinesPerPage;
			break;
		case CATEGORIE:
			linesPerPage = provider.settings.categoryLinesPerPage;
			break;
		case SECTIE:
			linesPerPage = provider.settings.sectionLinesPerPage;
			break;
		}
		
		final int numRows = linesPerPage;
		
		final int numColumns = provider.itemsPerLine(level);
		
		// When getItems returns null, the panel stays emptied.
		Vector data = provider.getItems(level, passThru); 
		if (data != null) {

			// Example: 3 rows of 4 columns hold 12; 25 items need pagers, and 25 % 12 = 1 gives
			// lastPage 25 / 12 = 2; 24 items give 24 / 12 - 1 = 1; 12 items need no pager and give
			// lastPage 0.
			boolean havePagers = numRows * numColumns < data.size();
			
			int lastPage = 0;
			if (data.size() >= numRows*numColumns) {
				if (data.size() % (numRows*numColumns) == 0) {
					lastPage = data.size() / (numRows*numColumns) - 1;
				} else {
					lastPage = data.size() / (numRows*numColumns);
				}
			}
			
			int currentPage = 0;
			if (havePagers) {
				// The page returns to 0 when the level has no stored page or the caller asks for a
				// reset.
				if (currentPages.get(level) == null || resetPage == true) {
					currentPages.put(level, 0);
				} else {
					currentPage = currentPages.get(level);
				}
			} else {
				currentPages.remove(level);
			}
			// Example: page 1 at 12 per page covers indices 12 to 23.
			int start = currentPage * numRows * numColumns,
			  maxLen = (currentPage + 1) * numRows * numColumns;
			/* the first column is reserved for the previous-page button */
			constraints.gridx = havePagers ? 1 : 0;

			JButton selectedButton = null;
			Vector productsButtons = new Vector();
			int lastRow = 0;
			for (int i = start; i < data.size() && i < maxLen; i++) {
				final Item item = (Item) data.elementAt(i);
				String label = new StringBuilder("<html><center>").append(item.toString()).append("</center></html>").toString();
				final JButton button = new JButton(label);
				// The first button of the page, clicked automatically when doClickAutomatically is
				// set.
				if (i == start) {
					selectedButton = button;
				}
				
				String fontName = null;
				switch(level) {
				case PRODUS:
					fontName = provider.settings.productFontName;
					break;
				case CATEGORIE:
					fontName = provider.settings.categoryFontName;
					break;
				case SECTIE:
					fontName = provider.settings.sectionFontName;
					break;
				}
				
				int fontStyle = provider.getFontStyle(level);
				
				int fontSize = 0;
				switch(level) {
				case PRODUS:
					fontSize = provider.settings.productFontSize;
					break;
				case CATEGORIE:
					fontSize = provider.settings.categoryFontSize;
					break;
				case SECTIE:
					fontSize = provider.settings.sectionFontSize;
					break;
				}

				button.setFont(new Font(fontName, fontStyle, fontSize));
				
	            if (item.getColor() != null) {
	            	button.setBackground(item.getColor());
	                button.setForeground(ColorUtils.contrast(item.getColor()));
	            }
	            // Each listener gets this page's constraints and button list, so it can recolor
	            // the other buttons of the page.
	            button.addActionListener(new ProductClickListener(this, item, level, provider, constraints, productsButtons, button));

				{
					Dimension prefSize = null;
					int prefWidth = -1, prefHeight = -1;
					switch(level) {
					case SECTIE:
						prefWidth = provider.settings.sectionPrefWidth;
						prefHeight = provider.settings.sectionPrefHeight;
						break;
					case CATEGORIE:
						prefWidth = provider.settings.categoryPrefWidth;
						prefHeight = provider.settings.categoryPrefHeight;
						break;
					case PRODUS:
						prefWidth = provider.settings.productPrefWidth;
						prefHeight = provider.settings.productPrefHeight;
						break;
					}
					// A size is set only when both of its dimensions are positive, otherwise
					// Swing's default stays; the minimum and maximum blocks below use the same
					// rule.
					if (prefWidth > 0 && prefHeight > 0) {
						prefSize = new Dimension(prefWidth, prefHeight);
					}
					if (prefSize != null) {
						button.setPreferredSize(prefSize);
					}
				}

				{
					Dimension minSize = null;
					int minWidth = -1, minHeight = -1;
					switch(level) {
					case SECTIE:
						minWidth = provider.settings.sectionMinWidth;
						minHeight = provider.settings.sectionMinHeight;
						break;
					case CATEGORIE:
						minWidth = provider.settings.categoryMinWidth;
						minHeight = provider.settings.categoryMinHeight;
						break;
					case PRODUS:
						minWidth = provider.settings.productMinWidth;
						minHeight = provider.settings.productMinHeight;
						break;
					}
					if (minWidth > 0 && minHeight > 0) {
						minSize = new Dimension(minWidth, minHeight);
					}
					if (minSize != null) {
						button.setMinimumSize(minSize);
					}
				}

				{
					Dimension maxSize = null;
					int maxWidth = -1, maxHeight = -1;
					switch(level) {
					case SECTIE:
						maxWidth = provider.settings.sectionMaxWidth;
						maxHeight = provider.settings.sectionMaxHeight;
						break;
					case CATEGORIE:
						maxWidth = provider.settings.categoryMaxWidth;
						maxHeight = provider.settings.categoryMaxHeight;
						break;
					case PRODUS:
						maxWidth = provider.settings.productMaxWidth;
						maxHeight = provider.settings.productMaxHeight;
						break;
					}
					if (maxWidth > 0 && maxHeight > 0) {
						maxSize = new Dimension(maxWidth, maxHeight);
					}
					if (maxSize != null) {
						button.setMaximumSize(maxSize);
					}
				}

				productsButtons.add(button);
				panel.add(button, constraints);
				
				button.setFocusable(false);

				constraints.gridx++;
				// Columns are counted from the first item column, so the pager column is left out;
				// lastRow counts full rows only.
				if (constraints.gridx - (havePagers ? 1 : 0) == numColumns) {
					constraints.gridx = havePagers ? 1 : 0;
					constraints.gridy++;
					lastRow ++;
				}
			}
			
			if (havePagers) {
				constraints.gridy = 0;
				constraints.fill = GridBagConstraints.VERTICAL;
				// Pagers span the full rows; with fewer than numColumns items lastRow is 0, which
				// equals GridBagConstraints.REMAINDER.
				constraints.gridheight = lastRow;
				constraints.weightx = 0.;
				constraints.weighty = 1.;
				constraints.gridx = 0;
					JButton previousButton = new JButton("<<");
					previousButton.setMargin(new Insets(1, 1, 1, 1));
					previousButton.addActionListener(new PreviousButtonListener(this, level, provider, passThru));
					// The stored page always exists here, because havePagers put or kept an entry
					// above.
					if (currentPage(level) == 0) {
						previousButton.setEnabled(false);
					}
					panel.add(previousButton, constraints);
				// Places ">>" just after the last item column.
				constraints.gridx = 1 + provider.itemsPerLine(level);
					JButton nextButton = new JButton(">>");
					nextButton.setMargin(new Insets(1, 1, 1, 1));
					nextButton.addActionListener(new NextButtonListener(this, level, provider, passThru));
					// Disabling the pagers at the first and last page keeps shiftPage within 0 and
					// lastPage.
					if (currentPage(level) == lastPage) {
						nextButton.setEnabled(false);
					}
					panel.add(nextButton, constraints);
			}
			
	        // The automatic click stops at the bottom level.
	        if (doClickAutomatically && selectedButton != null && !level.isBottomLevel) {
	        	selectedButton.doClick();
	        }
		}
		// Hiding and showing again makes Swing lay out and repaint the refilled panel.
		panel.setVisible(false);
		panel.setVisible(true);
		return panel;
	}
	
	private int currentPage(Level level) {
		return currentPages.get(level);
	}
	
	/**
	 * Adds amount to the stored page of the level; its only callers are the pager buttons.
	 */
	void shiftPage(Level level, int amount) {
		final int newValue = currentPage(level) + amount;
		currentPages.put(level, newValue);
	}
	
	/**
	 * Rebuilds only when a search was active.
	 */
	public final void clearSearch() {
		if (searchTerm != null) {
			searchTerm = null;
			rebuild(null);
		}
	}
}
