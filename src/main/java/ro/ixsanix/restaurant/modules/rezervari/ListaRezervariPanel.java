/*
 * A Swing panel that lists bookings in a single-selection table and acts on the selected one.
 * refresh loads the bookings of status-2 calendar slots into both the table and a parallel list,
 * so a row index picks its Booking. A button click changes or deletes that booking inside one
 * transaction and then calls the Startable given at construction. getDao is the static helper that
 * returns the calling thread's RezervariDao, and CazariReport uses it too.
 */
package ro.ixsanix.restaurant.modules.rezervari;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;

import unnamed.BasePanel;
import unnamed.Booking;
import unnamed.CalendarSlot;
import unnamed.ConnectionPool;
import unnamed.Database;
import unnamed.MessageDialogs;
import unnamed.Messages;
import unnamed.Startable;

// the new bookings (status 2); "Cazare" checks one in (status 4), "Sterge" deletes it with its meals and associated rooms
public class ListaRezervariPanel extends BasePanel implements ActionListener {
  private static final String[] COLUMNS = { "Camera", "De la", "Pana la", "Persoane", "Tarif", "Avans", "Detalii" };
  private Component owner;
  private Startable refresher;
  public JTable table;
  public DefaultTableModel model;
  public JButton checkInButton;
  public JButton deleteButton;
  /**
   * Kept in the same order as the model rows, and actionPerformed relies on this to map a selected
   * row to its Booking.
   */
  public Vector<Booking> bookings = new Vector();
  
  public ListaRezervariPanel( Component owner, Startable refresher ) {
    this.owner = owner;
    this.refresher = refresher;
  }
  @Override
  public void doStuff() {
    // Overrides isCellEditable so the table displays data and can't be edited.
    model = new DefaultTableModel( COLUMNS, 0 ) {
      @Override
      public boolean isCellEditable( int row, int column ) {
        return false;
      }
    };
    table = new JTable( model );
    // Single selection means each click acts on exactly one booking.
    table.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
    checkInButton = new JButton( "Cazare" );
    deleteButton = new JButton( Messages.sterge );
    checkInButton.addActionListener( this );
    deleteButton.addActionListener( this );
    JPanel buttons = new JPanel( new FlowLayout( FlowLayout.LEFT ) );
    buttons.add( checkInButton );
    buttons.add( deleteButton );
    setLayout( new BorderLayout() );
    add( new JScrollPane( table ), BorderLayout.CENTER );
    add( buttons, BorderLayout.SOUTH );
    refresh();
  }
  @Override
  public void refresh() {
    model.setRowCount( 0 );
    bookings.clear();
    ConnectionPool pool = ConnectionPool.getInstance();
    try {
      RezervariDao dao = getDao( pool );
      for( CalendarSlot slot : dao.findByStatus( 2 ) ) {
        Booking booking = dao.findById( slot.id );
        // A slot without a booking adds neither a list entry nor a row, so the two stay aligned.
        if( booking == null )
          continue;
        bookings.add( booking );
        model.addRow( new Object[] {
          booking.roomName, Formatters.DATE_AND_TIME_FORMAT.format( booking.start ), Formatters.DATE_AND_TIME_FORMAT.format( booking.stop ),
          Integer.valueOf( booking.persons ), String.format( "%.2f", booking.rate ), String.format( "%.2f", booking.advance ), booking.details } );
      }
      pool.commit();
    } catch( SQLException e ) {
      // An error is only logged here, and the table may hold just the rows read before the error.
      Logger.logException( this, e );
    } finally {
      pool.releaseConnection();
    }
  }
  @Override
  public final void actionPerformed( ActionEvent e ) {
    // With no row sorter set, the view index equals the model index and therefore the index into
    // bookings.
    int row = table.getSelectedRow();
    if( row < 0 ) {
      MessageDialogs.showWarning( owner, "Selectati o rezervare", Messages.nuPotContinua );
      return;
    }
    Booking booking = bookings.get( row );
    ConnectionPool pool = ConnectionPool.getInstance();
    try {
      RezervariDao dao = getDao( pool );
      // Any source other than the check-in button is treated as delete.
      if( e.getSource() == checkInButton ) {
        dao.setStatus( booking.id, 4 );
      } else {
        // The meals and associated rooms are deleted before the booking itself, and all three
        // deletes are part of one commit.
        dao.deleteMeals.setInt( 1, booking.id );
        dao.deleteMeals.execute();
        dao.deleteAssociatedRooms.setInt( 1, booking.id );
        dao.deleteAssociatedRooms.execute();
        dao.deleteBooking( booking.id );
      }
      pool.commit();
    } catch( SQLException ex ) {
      Logger.logException( this, ex );
      MessageDialogs.showError( owner, ex.getMessage(), Messages.eroare );
      // On failure the method returns without calling refresher. The finally block still releases
      // the connection, and releasing rolls back the uncommitted deletes.
      return;
    } finally {
      pool.releaseConnection();
    }
    // Runs only after a successful commit.
    refresher.refresh();
  }
  // the thread's DAO, as ProductBarcodeLogic.getDao; the other hotel panels use it too
  public static RezervariDao getDao( ConnectionPool pool ) {
    Database conn = pool.getConnection();
    RezervariDao dao = null;
    // If no DAO is cached for this connection, registerDao builds and caches one, and the next
    // pass reads it back. registerDao throws rather than return empty-handed, so the loop ends
    // after at most two passes.
    while( dao == null ) {
      dao = (RezervariDao) pool.getDao( RezervariDao.class, conn );
      if( dao == null )
        pool.registerDao( RezervariDao.class.getName(), conn );
    }
    return dao;
  }
}
