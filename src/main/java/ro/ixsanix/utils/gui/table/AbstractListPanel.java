/*
 * Shows the rows from getRows in a single-selection JTable built on the subclass's table model,
 * normally inside a scroll pane, with an optional bottom panel underneath. buildUi creates the
 * model and table, lays them out, loads rows and then applies column widths. refresh and tm depend
 * on buildUi having run first.
 */
package ro.ixsanix.utils.gui.table;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import unnamed.BasePanel;
import unnamed.ColorUtils;
import unnamed.TableMouseListener;
import unnamed.ListTableModel;
import unnamed.ColumnConfig;
import unnamed.ListAction;

public abstract class AbstractListPanel extends BasePanel {

    public JTable table;
    protected JScrollPane scrollPane;
    protected JPanel bottomPanel;

    public abstract ListTableModel createTableModel();

    public abstract JPanel createBottomPanel();

    protected final void initialize() {
        buildUi( false );
    }

    /**
     * When optimalColumnWidth is true, auto-resize is turned off, so the table does not stretch
     * columns to fill its width and the widths from getColumnConfig stay as set.
     */
    protected final void buildUi( boolean optimalColumnWidth ) {
        tm = createTableModel();

        table = new JTable( tm );

        if ( optimalColumnWidth ) {
            table.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
        }
        table.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );

        // obliga tabela sa termine orice modificare la tabela cand utilizatorului ii da focusul pe alt component
        table.putClientProperty( "terminateEditOnFocusLost", Boolean.TRUE );

        table.addMouseListener( new TableMouseListener( this ) );

        setLayout( new GridBagLayout() );
        GridBagConstraints gridBagConstraints;
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.insets = new Insets( 2, 0, 2, 0 );
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weighty = 1;

        // Outside a JScrollPane the JTable header is not shown automatically, so subclasses
        // returning false lose the column headers.
        if ( usesScrollPane() ) {
            scrollPane = new JScrollPane( table );
            add( scrollPane, gridBagConstraints );
        } else {
            add( table, gridBagConstraints );
        }

        gridBagConstraints.weighty = 0;

        bottomPanel = createBottomPanel();
        if ( bottomPanel != null ) {
            // gridy moves to the next row only when a bottom panel exists, so with null the table
            // stays the only component.
            gridBagConstraints.gridy++;
            add( bottomPanel, gridBagConstraints );
        }

        // Rows are loaded after layout and before the column widths are applied.
        tm.setRows( getRows() );

        // configure column width
        applyColumnConfig();
    }

    private void applyColumnConfig() {
        ColumnConfig cols = getColumnConfig();
        if ( cols != null ) {
            ColorUtils.applyColumnWidths( table, cols );
        }
    }

    /**
     * Reloads the rows through getRows. It needs tm from buildUi, and the panel is hidden while
     * the rows are replaced.
     */
    public void refresh() {
        setVisible( false );
        tm.setRows( getRows() );
        setVisible( true );
    }

    /**
     * The default null means applyColumnConfig changes no widths.
     */
    protected ColumnConfig getColumnConfig() {
        return null;
    }

    public ListAction action;
    public ListTableModel tm;

    /**
     * Subclasses override to return false and add the table directly without a scroll pane.
     */
    public boolean usesScrollPane() {
        return true;
    }

    public abstract Vector getRows();
}
