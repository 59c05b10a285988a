/*
 * A Swing panel that reports, for a chosen from–to range, the room stays with their meals and the
 * payments taken. doStuff builds two date pickers, a refresh button and two read-only tables, then
 * loads them once. refresh, which the button also runs, reads stays through RezervariDao and
 * fetches the meals of all stays in a single batch keyed by calendar id. It then lists the sales
 * report rows and sums their amounts into the total label. Every read uses the thread's pooled
 * connection, which is committed on success and released in every case.
 */
package ro.ixsanix.restaurant.modules.rezervari;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Map;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import net.miginfocom.swing.MigLayout;

import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;

import unnamed.BasePanel;
import unnamed.BookingOverview;
import unnamed.ConnectionPool;
import unnamed.DateTimePanel;
import unnamed.DateUtils;
import unnamed.MealLine;
import unnamed.MessageDialogs;
import unnamed.Messages;
import unnamed.SalesReportRow;

// the stays of a period with their meals, and the payments made in it
public class CazariReport extends BasePanel implements ActionListener {
  private static final String[] STAY_COLUMNS = { "Camera", "De la", "Pana la", "Client", "Tarif", "Mese" };
  private static final String[] PAYMENT_COLUMNS = { "Data", "Tip plata", "Camera", "Client", "Firma", "Produs", "TVA", "Suma" };
  public DateTimePanel fromPanel;
  public DateTimePanel toPanel;
  public JButton refreshButton;
  public DefaultTableModel staysModel;
  public DefaultTableModel paymentsModel;
  public JLabel totalLabel;
  
  public CazariReport() {
    setName( "Raport cazari" );
  }
  @Override
  public void doStuff() {
    Timestamp today = DateUtils.startOfDay();
    fromPanel = new DateTimePanel( "De la" );
    fromPanel.setDate( today );
    toPanel = new DateTimePanel( "Pana la" );
    // The default end is 24 × 60 minutes after the start of today, which is the next midnight.
    toPanel.setDate( new Timestamp( today.getTime() + 24 * 60 * DateUtils.MILLIS_PER_MINUTE ) );
    refreshButton = new JButton( "Actualizeaza" );
    refreshButton.addActionListener( this );
    staysModel = new DefaultTableModel( STAY_COLUMNS, 0 );
    paymentsModel = new DefaultTableModel( PAYMENT_COLUMNS, 0 );
    JTable staysTable = new JTable( staysModel );
    JTable paymentsTable = new JTable( paymentsModel );
    // Disabled tables only display their rows, so the cells can't be edited or selected.
    staysTable.setEnabled( false );
    paymentsTable.setEnabled( false );
    totalLabel = new JLabel();
    // The layout has five columns: labels alternate with pickers, and only the pickers grow. The
    // second and fourth rows hold the tables and take the spare height.
    setLayout( new MigLayout( "insets 2", "[][grow][][grow][]", "[][grow][][grow][]" ) );
    add( new JLabel( "De la" ) );
    add( fromPanel, "growx" );
    add( new JLabel( "Pana la" ) );
    add( toPanel, "growx" );
    add( refreshButton, "wrap" );
    add( new JScrollPane( staysTable ), "span, grow, wrap" );
    add( new JLabel( "Incasari" ), "span, wrap" );
    add( new JScrollPane( paymentsTable ), "span, grow, wrap" );
    add( totalLabel, "span" );
    refresh();
  }
  @Override
  public final void actionPerformed( ActionEvent e ) {
    refresh();
  }
  @Override
  public void refresh() {
    Date from = fromPanel.getDateTime();
    Date to = toPanel.getDateTime();
    // If either picker has no value, the tables keep what they already show.
    if( from == null || to == null )
      return;
    Timestamp start = new Timestamp( from.getTime() );
    Timestamp stop = new Timestamp( to.getTime() );
    // The tables are emptied before the queries run, so a failed refresh shows no stale rows from
    // the previous range.
    staysModel.setRowCount( 0 );
    paymentsModel.setRowCount( 0 );
    totalLabel.setText( "" );
    ConnectionPool pool = ConnectionPool.getInstance();
    try {
      RezervariDao dao = ListaRezervariPanel.getDao( pool );
      Vector<BookingOverview> stays = dao.findByPeriod( start, stop );
      // Holds one id per stay, in stay order, and any duplicates are kept.
      Vector<Integer> calendarIds = new Vector();
      for( BookingOverview stay : stays )
        calendarIds.add( Integer.valueOf( stay.calendarId ) );
      // A stay with no meals has no key here. meals.get returns null for it, and mealsText turns
      // that null into an empty cell.
      Map<Integer, Vector<MealLine>> meals = dao.findMealsByCalendarIds( calendarIds );
      for( BookingOverview stay : stays ) {
        // The rate is formatted with two decimals, for example 150.0 becomes 150.00.
        staysModel.addRow( new Object[] {
          stay.cameraName, Formatters.DATE_AND_TIME_FORMAT.format( stay.start ), Formatters.DATE_AND_TIME_FORMAT.format( stay.stop ),
          Integer.valueOf( stay.clientId ), String.format( "%.2f", stay.rate ), mealsText( meals.get( stay.calendarId ) ) } );
      }
      double total = 0;
      // The payments are read for the same start and stop, on the same thread connection as the
      // stays.
      for( SalesReportRow row : RezervariDao.findSalesReport( start, stop, pool.getDatabase().getConnection(), true ) ) {
        // A companyId of -1 shows as an empty cell. The VAT rate is shown as a whole percent, so
        // 19.0 becomes 19%.
        paymentsModel.addRow( new Object[] {
          Formatters.DATE_AND_TIME_FORMAT.format( row.paidAt ), row.paymentType, row.roomName, Integer.valueOf( row.guestId ),
          row.companyId == -1 ? "" : Integer.valueOf( row.companyId ), row.productName,
          String.format( "%.0f%%", row.vatRate ), String.format( "%.2f", row.amount ) } );
        // The total adds up the raw amounts, not the rounded cell text.
        total += row.amount;
      }
      totalLabel.setText( "Total incasari: " + String.format( "%.2f", total ) );
      // If an SQLException is thrown, the rows added before it stay visible, the total label stays
      // empty, and an error dialog is shown.
      pool.commit();
    } catch( SQLException e ) {
      Logger.logException( this, e );
      MessageDialogs.showError( this, e.getMessage(), Messages.eroare );
    } finally {
      // Runs after both success and failure, so the thread never keeps its connection.
      pool.releaseConnection();
    }
  }
  /**
   * Joins the meals as label x persons, separated by commas. For example, two meals give A x 2, B
   * x 1, and a null or empty list gives an empty string.
   */
  private static String mealsText( Vector<MealLine> meals ) {
    StringBuilder text = new StringBuilder();
    if( meals != null )
      for( MealLine meal : meals ) {
        if( text.length() > 0 )
          text.append( ", " );
        text.append( meal.label ).append( " x " ).append( meal.persons );
      }
    return text.toString();
  }
}
