/*
 * Lists the stays of the current day, one table row each, with the room, times, client, rate and a
 * virtual mark. doStuff builds the read-only table and must run before refresh, which creates
 * nothing and fills the model that doStuff made. refresh asks the booking DAO for stays between
 * the start of today and 24 hours later. When TouchMain2.locations holds location ids, it keeps
 * only stays whose room belongs to one of those locations.
 */
package ro.ixsanix.restaurant.gui.hotel;

import java.awt.BorderLayout;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import ro.ixsanix.restaurant.gui.touch2.TouchMain2;
import ro.ixsanix.restaurant.modules.rezervari.ListaRezervariPanel;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

import unnamed.BasePanel;
import unnamed.BookingOverview;
import unnamed.CommandLineArgs;
import unnamed.ConnectionPool;
import unnamed.DateUtils;
import unnamed.QueryRunner;

// today's rooms with their stays, only the rooms of TouchMain2.locations when it is not empty
public class HotelCamerePanel extends BasePanel {
  private static final String[] COLUMNS = { "Camera", "De la", "Pana la", "Client", "Tarif", "Virtuala" };
  public JTable table;
  public DefaultTableModel model;
  
  @Override
  public void doStuff() {
    // Cells cannot be edited; the table only shows data.
    model = new DefaultTableModel( COLUMNS, 0 ) {
      @Override
      public boolean isCellEditable( int row, int column ) {
        return false;
      }
    };
    table = new JTable( model );
    setLayout( new BorderLayout() );
    add( new JScrollPane( table ), BorderLayout.CENTER );
    refresh();
  }
  @Override
  public void refresh() {
    // The rows are cleared first, so each refresh replaces the list instead of adding to it.
    model.setRowCount( 0 );
    ConnectionPool pool = ConnectionPool.getInstance();
    try {
      Timestamp today = DateUtils.startOfDay();
      Timestamp tomorrow = new Timestamp( today.getTime() + 24 * 60 * DateUtils.MILLIS_PER_MINUTE );
      Vector<BookingOverview> stays = ListaRezervariPanel.getDao( pool ).findByPeriod( today, tomorrow );
      Vector<Integer> rooms = findLocationRooms( pool );
      for( BookingOverview stay : stays ) {
        // rooms being null means no filter is applied; an empty list hides every stay.
        if( rooms != null && !rooms.contains( stay.tableId ) )
          continue;
        // The rate is shown with two decimals in the default locale.
        model.addRow( new Object[] {
          stay.cameraName, Formatters.DATE_AND_TIME_FORMAT.format( stay.start ), Formatters.DATE_AND_TIME_FORMAT.format( stay.stop ),
          Integer.valueOf( stay.clientId ), String.format( "%.2f", stay.rate ), stay.virtual ? "da" : "" } );
      }
      // The connection is committed on success and released in finally even after an error, which
      // is only logged.
      pool.commit();
    } catch( SQLException e ) {
      Logger.logException( this, e );
    } finally {
      pool.releaseConnection();
    }
  }
  // the rooms of the locations given with -locations, null when all locations are shown
  private Vector<Integer> findLocationRooms( ConnectionPool pool ) throws SQLException {
    // When no location filter is set, every room is shown.
    if( TouchMain2.locations == null || TouchMain2.locations.isEmpty() )
      return null;
    Vector<Integer> locationIds = new Vector();
    // Texts that are not integers are skipped: ["2", "x"] gives the list 2.
    for( Object id : TouchMain2.locations )
      if( Validators.correctInteger( id.toString() ) )
        locationIds.add( Integer.valueOf( id.toString() ) );
    Vector<Integer> rooms = new Vector();
    // When no text is a valid id, the empty room list hides every stay and no query runs.
    if( locationIds.isEmpty() )
      return rooms;
    ResultSet rs = QueryRunner.query( "select id from tables where id_locatie in " + CommandLineArgs.toInList( locationIds ), pool.getDatabase() );
    while( rs.next() )
      rooms.add( Integer.valueOf( rs.getInt( "id" ) ) );
    rs.close();
    return rooms;
  }
}
