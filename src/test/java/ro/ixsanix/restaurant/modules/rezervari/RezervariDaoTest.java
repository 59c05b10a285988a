/*
 * Tests RezervariDao against a database that rows() resets and seeds once: one location with a
 * real room 101 and a virtual room 102, three calendar stays, their meal lines, two payments and
 * five sale lines. The dao and pool are static and shared, and no test writes, so every test reads
 * the same seeded rows. The tests cover the overlap lookup by room and order, lookups by id,
 * period and status, meals grouped by calendar id, and the sales report in its paid and unpaid
 * forms.
 */
package ro.ixsanix.restaurant.modules.rezervari;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Map;
import java.util.Vector;

import org.junit.jupiter.api.*;

import unnamed.Booking;
import unnamed.BookingOverview;
import unnamed.ConnectionPool;
import unnamed.MealLine;
import unnamed.SalesReportRow;
import unnamed.TestDatabase;

// the calendar queries the hotel panels rest on
class RezervariDaoTest {
  static ConnectionPool pool;
  static RezervariDao dao;

  /**
   * Timestamp.valueOf needs seconds, so the short "yyyy-MM-dd HH:mm" form gets ":00" added;
   * "2024-05-11 12:00" becomes "2024-05-11 12:00:00".
   */
  static Timestamp at( String text ) {
    return Timestamp.valueOf( text + ":00" );
  }

  @BeforeAll
  static void rows() throws Exception {
    // The pool is kept static so that release() can hand its connection back after the last test.
    pool = TestDatabase.reset();
    // Calendar ids follow insert order: 1 is room 101 with status 4, order 1 and agency 40; 2 is
    // room 102 with status 2 and no order; 3 is room 102 with status 6 and order 2. On order 1,
    // Noapte is paid by payment 1, Cina by payment 2, and the two Vin lines of 25 and 15 are
    // unpaid.
    TestDatabase.execute( "insert into locations(name) values ('Vila');"
      + "insert into tables(label, id_locatie, virtuala) values ('101', 1, 0), ('102', 1, 1);"
      + "insert into tva(cota) values (9), (19); insert into categories(label) values ('Hotel');"
      + "insert into subcategories(label, id_category, id_tva) values ('Cazare', 1, 1), ('Bar', 1, 2);"
      + "insert into products(label, id_subcategory) values ('Noapte', 1), ('Cina', 2), ('Vin', 2);"
      + "insert into orders(id_table, status) values (1, 1), (2, 1);"
      + "insert into calendar(id_table, detalii, id_client, status, start, stop, tarif, id_order, id_agentie) values"
      + " (1, 'a', 3, 4, '2024-05-10 14:00', '2024-05-12 10:00', 200, 1, 40),"
      + " (2, 'b', 4, 2, '2024-05-11 14:00', '2024-05-13 10:00', 100, null, null),"
      + " (2, 'c', 5, 6, '2024-05-01 14:00', '2024-05-03 10:00', 100, 2, null);"
      + "insert into rezervari_mese values (1, 2, 2), (1, 1, 1), (3, 2, 1);"
      + "insert into tip_plata(name) values ('Numerar'), ('Card');"
      + "insert into rest_incasari(id_order, id_tip_plata, suma, dateadd) values (1, 1, 200, '2024-05-11 09:00'), (1, 2, 60, '2024-05-12 09:00');"
      + "insert into sales(id_order, id_product, quantity_float, ppu, id_plata) values"
      + " (1, 1, 1, 200, 1), (1, 2, 2, 30, 2), (1, 3, 1, 25, null), (1, 3, 1, 15, null), (2, 2, 1, 30, null);" );
    dao = new RezervariDao( pool.getDatabase() );
  }

  @AfterAll
  static void release() {
    pool.releaseConnection();
  }

  @Test
  void overlapIsCheckedPerRoomAndOrder() throws Exception {
    // 11 May 12:00 to 15 May 12:00 cuts into stay 1, which runs from 10 May 14:00 to 12 May 10:00,
    // so stay 1 is found.
    Booking booking = dao.findOverlapping( at( "2024-05-11 12:00" ), at( "2024-05-15 12:00" ), 1, -1 );
    assertEquals( 1, booking.id );
    assertEquals( "101", booking.roomName );
    assertEquals( "a", booking.details );
    assertEquals( 40, booking.agencyId );
    // No promotion is seeded, and an absent id comes back as -1, as orderId and agencyId of stay 2
    // do below.
    assertEquals( -1, booking.promoId );
    // a new stay may end when this one begins, not begin when it ends
    assertNull( dao.findOverlapping( at( "2024-05-09 12:00" ), at( "2024-05-10 14:00" ), 1, -1 ) );
    assertNotNull( dao.findOverlapping( at( "2024-05-12 10:00" ), at( "2024-05-14 10:00" ), 1, -1 ) );
    // The last argument changes the result: given order 2, the stay on order 1 is not reported,
    // while order 1 and -1 both still find it.
    assertNull( dao.findOverlapping( at( "2024-05-11 12:00" ), at( "2024-05-15 12:00" ), 1, 2 ) );
    assertNotNull( dao.findOverlapping( at( "2024-05-11 12:00" ), at( "2024-05-15 12:00" ), 1, 1 ) );
    // Stay 2 was inserted with null id_order and id_agentie, and both read back as -1.
    Booking fresh = dao.findById( 2 );
    assertEquals( -1, fresh.orderId );
    assertEquals( -1, fresh.agencyId );
  }

  @Test
  void periodHoldsOnlyStaysAndTheirMeals() throws Exception {
    // All three calendar rows lie within May, yet only two come back, so the query filters on more
    // than the dates.
    Vector<BookingOverview> stays = dao.findByPeriod( at( "2024-05-01 00:00" ), at( "2024-05-31 00:00" ) );
    assertEquals( 2, stays.size() );
    // The camera name joins the table label and the location name, and virtual reflects
    // tables.virtuala = 1 for room 102.
    assertEquals( "102 - Vila", stays.get( 0 ).cameraName );
    assertTrue( stays.get( 0 ).virtual );
    assertEquals( 1, stays.get( 1 ).calendarId );
    assertEquals( 200, stays.get( 1 ).rate );
    // This window opens one minute after stay 1 ends at 12 May 10:00, and nothing is returned.
    assertEquals( 0, dao.findByPeriod( at( "2024-05-12 10:01" ), at( "2024-05-20 00:00" ) ).size() );
    // Only stay 2 was seeded with status 2.
    assertEquals( 1, dao.findByStatus( 2 ).size() );

    // rezervari_mese rows (1,2,2), (1,1,1) and (3,2,1) give calendar 1 two lines and calendar 3
    // one line, and that line's product 2 is Cina.
    Map<Integer, Vector<MealLine>> meals = dao.findMealsByCalendarIds( new Vector( Arrays.asList( 1, 3 ) ) );
    assertEquals( 2, meals.get( 1 ).size() );
    assertEquals( "Cina", meals.get( 3 ).get( 0 ).label );
    // An empty id list yields an empty map rather than an error.
    assertTrue( dao.findMealsByCalendarIds( new Vector() ).isEmpty() );
  }

  @Test
  void salesReportByPaymentAndUnpaid() throws Exception {
    // With true, the report lists paid sales whose payment falls in the window. Only payment 1, at
    // 11 May 09:00, is inside, and it paid Noapte, whose subcategory carries the 9 percent rate.
    // The company id 40 equals id_agentie of the stay on order 1.
    Vector<SalesReportRow> paid = RezervariDao.findSalesReport( at( "2024-05-11 00:00" ), at( "2024-05-12 00:00" ), pool.getDatabase().getConnection(), true );
    assertEquals( 1, paid.size() );
    assertEquals( "Numerar", paid.get( 0 ).paymentType );
    assertEquals( "Noapte", paid.get( 0 ).productName );
    assertEquals( 9, paid.get( 0 ).vatRate );
    assertEquals( 40, paid.get( 0 ).companyId );
    assertEquals( at( "2024-05-11 09:00" ), paid.get( 0 ).paidAt );
    // The whole of May covers both payments, so Noapte and Cina each give one row.
    assertEquals( 2, RezervariDao.findSalesReport( at( "2024-05-01 00:00" ), at( "2024-06-01 00:00" ), pool.getDatabase().getConnection(), true ).size() );

    // unpaid consumption of open orders, summed per room and product
    Vector<SalesReportRow> unpaid = RezervariDao.findSalesReport( null, null, pool.getDatabase().getConnection(), false );
    // The Vin lines of order 1 merge into one row on room 101 with 25 + 15 = 40. The Cina line of
    // order 2 gives the second row, and that stay has no agency, so its company id is -1.
    assertEquals( 2, unpaid.size() );
    assertEquals( "101", unpaid.get( 0 ).roomName );
    assertEquals( "Vin", unpaid.get( 0 ).productName );
    assertEquals( 40, unpaid.get( 0 ).amount );
    assertNull( unpaid.get( 0 ).paymentType );
    assertEquals( -1, unpaid.get( 1 ).companyId );
  }
}
