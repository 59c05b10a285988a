/*
 * Shows a paged grid of item buttons with a row of header buttons above it. Clicking an item asks
 * dataProvider for the next level, and if items come back it appends a header and shows their
 * first page. The top row holds the start button at column 0 and then one header per level
 * entered. The middle row holds "<<", the item grid and ">>". The listeners read and write the
 * package-private fields here directly, so those fields are state shared by all of them. The
 * constructor ends by clicking start, which loads the level 0 items.
 */
package unnamed;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;

public final class DataPanel extends JPanel {

    ItemDataProvider dataProvider;

    /**
     * Depth of the data on screen; showPage gives every item button it builds the target level
     * currentLevel + 1.
     */
    int currentLevel;
    
	/**
	 * Both are zero-based: maxPages is the index of the last page, not a count.
	 */
	int currentPage = 0, maxPages = 0;
	
	int fontSize;
	
	private int itemsPerLine, linesPerPage;
	
	public JButton start;

    JPanel topPanel;
    private JPanel bottomPanel;
    
    /**
     * Constraints of the top row, kept so ItemClickListener can increment gridx and place each new
     * header in the next column.
     */
    GridBagConstraints topConstraints;
    
    Vector currentData;
    
    /**
     * True after a click on an item that had no deeper level: currentLevel was raised but no new
     * data was shown, so the page listeners lower it again before paging.
     */
    public boolean clickMadeInCurrentPage;
    private boolean showStartButton, html;

    public DataPanel(
    					ItemDataProvider dataProvider, int fontSize,
    					boolean showStartButton, int itemsPerLine, int linesPerPage,
    					boolean html) {

    	this.dataProvider = dataProvider;
        this.fontSize = fontSize;
        this.showStartButton = showStartButton;
        this.itemsPerLine = itemsPerLine;
        this.linesPerPage = linesPerPage;
        this.html = html;
        
        setLayout(new GridBagLayout());
        
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.fill = GridBagConstraints.BOTH;
        constraints.anchor = GridBagConstraints.NORTH;
        constraints.insets = new Insets(0, 0, 0, 0);
        constraints.weightx = 1.;
        constraints.weighty = 0.;
        constraints.gridx = 0;
        constraints.gridy = 0;
            constraints.gridwidth = 3;
              JPanel topTopPanel = new JPanel(new GridBagLayout());
                GridBagConstraints _constraints = new GridBagConstraints();
                _constraints.fill = GridBagConstraints.HORIZONTAL;
                _constraints.anchor = GridBagConstraints.NORTH;
                _constraints.insets = new Insets(2, 2, 2, 2);
                _constraints.weightx = 1.;
                _constraints.weighty = 0.;
                _constraints.gridx = 0;
                
                    start = new JButton(Messages.start);
                    start.setFont(new Font(null, Font.BOLD, fontSize));
                    start.addActionListener(new StartButtonListener(this));
                    
                    topTopPanel.add(start, _constraints);
                    // The start button is always added and only hidden, so it keeps index 0 of the
                    // top row, which the header-removal loops in the listeners depend on.
                    start.setVisible(this.showStartButton);
                
                topConstraints = _constraints;
                
              this.topPanel = topTopPanel;
            add(this.topPanel, constraints);
        constraints.gridwidth = 1;
        constraints.gridy++; constraints.weighty = 0.;
            constraints.weightx = 0.;
            constraints.gridx = 0;
            constraints.fill = GridBagConstraints.VERTICAL;
            JButton previousPageButton = new JButton("<<");
            previousPageButton.addActionListener(new PreviousPageListener(this));
            add(previousPageButton, constraints);
            constraints.gridx++;
            constraints.weightx = 1.;
            constraints.fill = GridBagConstraints.BOTH;
            bottomPanel = new JPanel(new GridBagLayout());
            currentLevel = 0;
            add(bottomPanel, constraints);
            constraints.gridx++;
            constraints.weightx = 0.;
            constraints.fill = GridBagConstraints.VERTICAL;
            JButton nextPageButton = new JButton(">>");
            nextPageButton.addActionListener(new NextPageListener(this));
            add(nextPageButton, constraints);
            constraints.fill = GridBagConstraints.BOTH;
            constraints.gridy++;
            constraints.gridx = 0;
            constraints.weightx = 1.;
            constraints.weighty = 1.;
            constraints.gridwidth = 3;
                // Filler with weighty 1 takes the spare height, so the rows above stay at the top.
                add(new JPanel(), constraints);
        // Runs StartButtonListener to load level 0; this must come after bottomPanel is created,
        // because showPage fills it.
        start.doClick();
    }
	
	/**
	 * A null items leaves the panel unchanged; ItemClickListener relies on this when an item has
	 * no children.
	 */
	final void showPage(Vector items, int pageIndex) {

		if (items == null) {
			return;
		}
		
		currentPage = pageIndex;
		
		bottomPanel.removeAll();
		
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
		
		int targetLevel = currentLevel + 1;
		
		// Example: with 4 items per line and 3 lines, page 2 covers indices 24 to 35.
		int start = pageIndex * linesPerPage * itemsPerLine;
		int end   = (pageIndex + 1) * linesPerPage * itemsPerLine;
		
		for (int i = start; i < items.size() && i < end; i++) {
		
			Item item = (Item) items.elementAt(i);
            String label = html ? new StringBuilder("<html><center>").append(item.toString()).append("</center></html>").toString() : item.toString();
            
            JButton button = new JButton(label);
            button.setFont(new Font(null, Font.BOLD, fontSize));
            
            if (item.getColor() != null) {
            	button.setBackground(item.getColor());
            	button.setForeground(ColorUtils.contrast(item.getColor()));
            }
            
			button.addActionListener(new ItemClickListener(this, targetLevel, item));

            bottomPanel.add(button, constraints);
            
            constraints.gridx++;
            // After itemsPerLine buttons, wrap to column 0 of the next row.
            if (constraints.gridx == itemsPerLine) {
                constraints.gridx = 0;
                constraints.gridy++;
            }
		}
		currentData = items;
		
		// Example: 25 items at 12 per page gives 24 / 12 = 2, so pages 0 to 2; an empty Vector
		// gives -1 / 12 = 0, because Java division truncates toward zero.
		maxPages = (currentData.size() - 1) / (itemsPerLine * linesPerPage);
		
		// Hiding and showing again makes Swing lay out and repaint the panel after removeAll and
		// the adds.
		bottomPanel.setVisible(false);
		bottomPanel.setVisible(true);
	}
}
