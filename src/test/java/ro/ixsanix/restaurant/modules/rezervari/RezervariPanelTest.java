/*
 * Builds the hotel tab through Module.configure and RezervariPanel, then drives its buttons and
 * checks both the database and the tab models. configure writes the location, section and
 * controller settings into static fields of TouchMain2, which the panels read when they load. The
 * tests share rows seeded once, so the check-in and delete done by the first test stay in the
 * database for the second. The count helper reads single values back through the shared
 * ConnectionPool.
 */
package ro.ixsanix.restaurant.modules.rezervari;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

import javax.swing.JTabbedPane;

import org.junit.jupiter.api.*;

import ro.ixsanix.restaurant.gui.hotel.HotelCamerePanel;
import ro.ixsanix.restaurant.gui.touch2.TouchMain2;

import unnamed.ConnectionPool;
import unnamed.QueryRunner;
import unnamed.TestDatabase;

// the hotel tab as the host builds it, on rooms of two locations
class RezervariPanelTest {
  /**
   * This SQL expression means noon today, and it is used as the stop of the fourth stay so that
   * the stay ends today.
   */
  static final String TODAY = "current_date + time '12:00'";

  @BeforeAll
  static void rows() throws Exception {
    TestDatabase.reset();
    // Calendar ids 1 to 5 follow insert order. Stay 3 is on room 201 of location 2, stay 5 is on
    // the virtual room 'Pat extra', and hotel_camere_asociate holds one row that goes away
    // together with booking 2.
    TestDatabase.execute( "insert into locations(name) values ('Vila'), ('Hotel');"
      + "insert into tables(label, id_locatie, virtuala) values ('101', 1, 0), ('102', 1, 0), ('201', 2, 0), ('Pat extra', 1, 1);"
      + "insert into products(label) values ('Mic dejun');"
      + "insert into calendar(id_table, detalii, id_client, status, start, stop, numar_persoane, tarif, avans) values"
      + " (1, 'sosire seara', 7, 2, current_date, current_date + 2, 2, 150, 50),"
      + " (2, 'anulat?', 8, 2, current_date + 3, current_date + 5, 1, 120, 0),"
      + " (3, null, 9, 4, current_date - 1, current_date + 1, 2, 200, 0),"
      + " (2, null, 10, 6, current_date - 2, " + TODAY + ", 1, 120, 0),"
      + " (4, null, 9, 5, current_date - 1, current_date + 1, 1, 30, 0);"
      + "insert into rezervari_mese values (1, 1, 2), (2, 1, 1), (3, 1, 2);"
      + "insert into hotel_camere_asociate values (2, 5);" );
  }

  @Test
  void checkInAndDeleteRefreshTheOtherTabs() throws Exception {
    // "-controller false" is what makes controllerDisabled true, and it is reset further down by a
    // configure call without the flag.
    new Module().configure( new String[] { "-locations", "1", "-sectii", "3,4", "-controller", "false" }, new Hashtable() );
    assertEquals( "[1]", TouchMain2.locations.toString() );
    assertEquals( "[3, 4]", TouchMain2.sections.toString() );
    assertTrue( TouchMain2.controllerDisabled );

    RezervariPanel panel = new RezervariPanel();
    // doStuff builds the tabs: rooms at index 0, the booking list at 1 and the stays report at 2.
    panel.doStuff();
    JTabbedPane tabs = (JTabbedPane) panel.getComponent( 0 );
    assertEquals( "Raport cazari", tabs.getTitleAt( 2 ) );
    HotelCamerePanel rooms = (HotelCamerePanel) tabs.getComponentAt( 0 );
    ListaRezervariPanel bookings = (ListaRezervariPanel) tabs.getComponentAt( 1 );
    // location 1 only: the room to clean and the virtual room, not room 201 of location 2
    assertEquals( 2, rooms.model.getRowCount() );
    // Room 102 carries stay 4, which ends today, and the second row is the virtual room whose
    // column 5 reads "da". Room 101 is not listed yet, because its stay has not been checked in.
    assertEquals( "102 - Vila", rooms.model.getValueAt( 0, 0 ) );
    assertEquals( "da", rooms.model.getValueAt( 1, 5 ) );
    // The list holds the two status 2 bookings of location 1, stay 1 on room 101 and stay 2 on
    // room 102. Amounts are shown with two decimals, so tarif 150 becomes "150.00" and avans 50
    // becomes "50.00".
    assertEquals( 2, bookings.model.getRowCount() );
    assertEquals( "101", bookings.model.getValueAt( 0, 0 ) );
    assertEquals( "150.00", bookings.model.getValueAt( 0, 4 ) );
    assertEquals( "50.00", bookings.model.getValueAt( 0, 5 ) );
    assertEquals( "sosire seara", bookings.model.getValueAt( 0, 6 ) );

    bookings.table.setRowSelectionInterval( 0, 0 );
    // Check-in of the selected stay 1 sets its status to 4 and removes it from the list. It also
    // refreshes the rooms tab, which now adds room 101 and shows three rows.
    bookings.checkInButton.doClick();
    assertEquals( 4, count( "select status from calendar where id = 1" ) );
    assertEquals( 1, bookings.model.getRowCount() );
    assertEquals( 3, rooms.model.getRowCount() );

    bookings.table.setRowSelectionInterval( 0, 0 );
    // Deleting stay 2 also removes its meal line and its hotel_camere_asociate row. Only the meal
    // lines of stays 1 and 3 remain, and the list becomes empty.
    bookings.deleteButton.doClick();
    assertEquals( 0, count( "select count(*) from calendar where id = 2" ) );
    assertEquals( 0, count( "select count(*) from rezervari_mese where id_calendar = 2" ) );
    assertEquals( 0, count( "select count(*) from hotel_camere_asociate" ) );
    assertEquals( 2, count( "select count(*) from rezervari_mese" ) );
    assertEquals( 0, bookings.model.getRowCount() );

    // An empty "-locations" value lifts the location filter, and leaving out "-controller" turns
    // controllerDisabled back to false.
    new Module().configure( new String[] { "-locations", "" }, new Hashtable() );
    assertFalse( TouchMain2.controllerDisabled );
    panel.refresh();
    // Without a location filter, room 201 of location 2 is listed as well, giving four rooms.
    assertEquals( 4, rooms.model.getRowCount() );
  }

  @Test
  void reportShowsStaysWithMealsAndPayments() throws Exception {
    // 'Noapte cazare' becomes product 2, because 'Mic dejun' was inserted first. The order on
    // table 3 is linked to stay 3 and paid 400 in cash.
    TestDatabase.execute( "insert into tva(cota) values (9); insert into categories(label) values ('Hotel');"
      + "insert into subcategories(label, id_category, id_tva) values ('Cazare', 1, 1);"
      + "insert into products(label, id_subcategory) values ('Noapte cazare', 1);"
      + "insert into orders(id_table, status) values (3, 2); update calendar set id_order = 1 where id = 3;"
      + "insert into tip_plata(name) values ('Numerar');"
      + "insert into rest_incasari(id_order, id_tip_plata, suma) values (1, 1, 400);"
      + "insert into sales(id_order, id_product, quantity_float, ppu, id_plata) values (1, 2, 2, 200, 1);" );
    CazariReport report = new CazariReport();
    report.doStuff();
    assertTrue( report.staysModel.getRowCount() >= 3 );
    // Row 1 is stay 3 on room 201, and its meal line (3,1,2) is shown as the product label
    // followed by "x 2".
    assertEquals( "201 - Hotel", report.staysModel.getValueAt( 1, 0 ) );
    assertEquals( "Mic dejun x 2", report.staysModel.getValueAt( 1, 5 ) );
    assertEquals( 1, report.paymentsModel.getRowCount() );
    assertEquals( "Numerar", report.paymentsModel.getValueAt( 0, 1 ) );
    // The payment of 400 appears with two decimals, and the total label sums all listed payments.
    assertEquals( "400.00", report.paymentsModel.getValueAt( 0, 7 ) );
    assertEquals( "Total incasari: 400.00", report.totalLabel.getText() );

    // The window runs from 20 days ago to 10 days ago, using 86400000 ms per day, and no seeded
    // stay or payment falls inside it, so both models empty after refresh.
    report.fromPanel.setDate( new java.util.Date( System.currentTimeMillis() - 20L * 86400000 ) );
    report.toPanel.setDate( new java.util.Date( System.currentTimeMillis() - 10L * 86400000 ) );
    report.refreshButton.doClick();
    assertEquals( 0, report.staysModel.getRowCount() );
    assertEquals( 0, report.paymentsModel.getRowCount() );
  }

  /**
   * Returns the first column of the first row, or -1 when the query gives no row. The finally
   * block releases the pool connection even when the query throws.
   */
  static int count( String sql ) throws SQLException {
    ConnectionPool pool = ConnectionPool.getInstance();
    try {
      ResultSet rs = QueryRunner.query( sql, pool.getDatabase() );
      return rs.next() ? rs.getInt( 1 ) : -1;
    } finally {
      pool.releaseConnection();
    }
  }
}
