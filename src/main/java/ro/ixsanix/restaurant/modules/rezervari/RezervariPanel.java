/*
 * Builds the reservations screen as a tabbed pane, filling the whole panel, that holds a rooms
 * panel, a bookings list and a stays report. doStuff must run before refresh, which uses the
 * panels it creates; refresh reaches only the rooms and bookings tabs.
 */
package ro.ixsanix.restaurant.modules.rezervari;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JTabbedPane;

import ro.ixsanix.restaurant.gui.hotel.HotelCamerePanel;

import unnamed.BasePanel;
import unnamed.Startable;

public class RezervariPanel extends BasePanel implements Startable {
  private JTabbedPane _tabbedPane = null;
  private ListaRezervariPanel rezervariPanel;
  HotelCamerePanel camerePanel;
  
  
  @Override
  public void doStuff() {
    _tabbedPane = new JTabbedPane();
    camerePanel = new HotelCamerePanel();
    camerePanel.doStuff();
    _tabbedPane.add( "Camere", camerePanel );
    rezervariPanel = new ListaRezervariPanel( this, this );
    _tabbedPane.add( "Rezervari", rezervariPanel );
    CazariReport cazariReport = new CazariReport();
    cazariReport.doStuff();
    _tabbedPane.add( cazariReport.getName(), cazariReport );
    // every tab shares this panel's user log
    int tabCount = _tabbedPane.getTabCount();
    // The cast requires every tab to be a BasePanel; any other component type here would throw
    // ClassCastException.
    for( int i = 0; i < tabCount; i++ )
      ( (BasePanel) _tabbedPane.getComponentAt( i ) ).userLogInterface = userLogInterface;
    setLayout( new GridBagLayout() );
    GridBagConstraints bgConst = new GridBagConstraints();
    bgConst.gridx = 0;
    bgConst.gridy = 0;
    bgConst.weightx = 1.0d; 
    bgConst.weighty = 1.0d; 
    bgConst.gridheight = 1;
    bgConst.gridwidth = 1;
    bgConst.fill = bgConst.BOTH;
    bgConst.anchor = bgConst.CENTER;     
    bgConst.insets = new Insets( 0, 0, 0 , 0 );    
    add( _tabbedPane, bgConst );
    // Runs after the loop, so the bookings list already holds the shared user log when its doStuff
    // runs.
    rezervariPanel.doStuff();
  }
  @Override
  public final void refresh() {
    camerePanel.refresh();
    rezervariPanel.refresh();
  }
}
