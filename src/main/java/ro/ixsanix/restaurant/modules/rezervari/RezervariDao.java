/*
 * Reads and writes hotel bookings kept in the calendar table, along with their meal lines,
 * associated rooms and groups, and builds a sales report, all through JDBC. The constructor
 * prepares the statements once from the Database it is given. Each method then binds parameters on
 * one of those shared statements, runs it and maps the rows into Booking, BookingOverview,
 * CalendarSlot, MealLine, AssociatedRoom or SalesReportRow objects. Many statements are public
 * fields that other code binds and runs directly; for each update one, parameter 1 is the new
 * value and parameter 2 the booking id. Parameters live on the shared statements, so two calls on
 * one instance must not run at the same time.
 */
package ro.ixsanix.restaurant.modules.rezervari;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import unnamed.AssociatedRoom;
import unnamed.Booking;
import unnamed.BookingOverview;
import unnamed.CalendarSlot;
import unnamed.CommandLineArgs;
import unnamed.Dao;
import unnamed.Database;
import unnamed.MealLine;
import unnamed.QueryRunner;
import unnamed.SalesReportRow;

public class RezervariDao implements Dao {
  /**
   * Bound by callers with 14 parameters in this order: table, details, client, start, stop,
   * product, promotion, sex, rate, agency, persons, group, order and deposit. The SQL itself
   * always writes status 2.
   */
  public PreparedStatement insertCalendar;
  private PreparedStatement updateStatus;
  public PreparedStatement updateStart;
  public PreparedStatement updateStop;
  private PreparedStatement findByTableAndPeriod;
  private PreparedStatement deleteCalendar;
  public PreparedStatement updateProduct;
  public PreparedStatement updatePromotion;
  private PreparedStatement insertMeal;
  public PreparedStatement deleteMeals;
  private PreparedStatement selectMeals;
  public PreparedStatement updateClient;
  private PreparedStatement selectByStatus;
  private PreparedStatement selectStart;
  private PreparedStatement selectStop;
  /**
   * Bound by callers with a table id. One execution moves every booking of that table that has
   * status 4 or 5 to status 6.
   */
  public PreparedStatement markForCleaning;
  private PreparedStatement selectStatus;
  private PreparedStatement updateTable;
  public PreparedStatement selectFisaNumber;
  public PreparedStatement updateFisaNumber;
  public PreparedStatement updateSex;
  private PreparedStatement selectByPeriod;
  public PreparedStatement insertGroup;
  public PreparedStatement selectGroups;
  public PreparedStatement updateRate;
  public PreparedStatement updateAgency;
  public PreparedStatement updateGuestCount;
  public PreparedStatement updateGroup;
  public PreparedStatement updateOrder;
  private PreparedStatement updateFixedRate;
  public PreparedStatement insertAssociatedRoom;
  public PreparedStatement deleteAssociatedRooms;
  private PreparedStatement selectAssociatedRooms;
  private PreparedStatement selectById;
  /**
   * Yields the columns that readBooking expects. Bind the client id to both parameters, or -1 to
   * both for every client. Only bookings with status 4 or 5 and a positive order id match.
   */
  public PreparedStatement selectUnpaidByClient;
  public PreparedStatement updateDetails;
  public PreparedStatement updateDeposit;
  public PreparedStatement updateDepositCancelled;
  public PreparedStatement updateDepositCancelledBf;
  
  /**
   * Source of every prepared statement and of the meal query in findMealsByCalendarIds.
   */
  private Database database;
  
  /**
   * Statements are prepared here, so every method can be called as soon as the constructor
   * returns.
   */
  public RezervariDao( Database DB ) {
    database = DB;
    buildPreparedStatements();
  }
  /**
   * Stored as 1 or 0; readBooking treats only 1 as blocked.
   */
  public final void setFixedRate( boolean fixed, int bookingId ) throws SQLException {
    updateFixedRate.setInt( 1, fixed ? 1 : 0 );
    updateFixedRate.setInt( 2, bookingId );    
    updateFixedRate.execute();
  }
  /**
   * The given id is matched against id_host. Each row becomes an AssociatedRoom that carries only
   * the guest id, and the Vector is empty when the booking hosts no rooms.
   */
  public final Vector<AssociatedRoom> findAssociatedRooms( int bookingId ) throws SQLException {
    Vector result = new Vector();
    selectAssociatedRooms.setInt( 1, bookingId );
    ResultSet rs = selectAssociatedRooms.executeQuery();
    while( rs.next() ) {
      AssociatedRoom room = new AssociatedRoom();
      room.guestId = rs.getInt( "id_guest" );
      int hostId = rs.getInt( "id_host" );
      result.add( room );
    }
    rs.close();
    return result;
  }
  @Override
  public void buildPreparedStatements() {
    selectAssociatedRooms = database.prepareStatement( "select * from hotel_camere_asociate where id_host = ?" );
    deleteAssociatedRooms = database.prepareStatement( "delete from hotel_camere_asociate where id_host = ?" );
    insertAssociatedRoom = database.prepareStatement( "insert into hotel_camere_asociate ( id_host, id_guest ) values (?,?)" );
    updateFixedRate = database.prepareStatement( "update calendar set tarif_blocat = ? where id = ?" );
    updateRate = database.prepareStatement( "update calendar set tarif = ? where id = ?" );
    updateAgency = database.prepareStatement( "update calendar set id_agentie = ? where id = ?" );
    updateGuestCount = database.prepareStatement( "update calendar set numar_persoane = ? where id = ?" );
    updateGroup = database.prepareStatement( "update calendar set id_grup = ? where id = ?" );
    updateOrder = database.prepareStatement( "update calendar set id_order = ? where id = ?" );    
    updateSex = database.prepareStatement( "update calendar set sex = ? where id = ?" );
    updateFisaNumber = database.prepareStatement( "update calendar set nr_fisa = ? where id = ?" );
    selectFisaNumber = database.prepareStatement( "select nr_fisa from calendar where id = ?" );
    selectStatus = database.prepareStatement( "select status from calendar where id = ?" );
    markForCleaning = database.prepareStatement( "update calendar set status = 6 where id_table = ? and (status = 4 or status = 5)" );
    selectStart = database.prepareStatement( "select start from calendar where id = ?" );
    selectStop = database.prepareStatement( "select stop from calendar where id = ?" );
    // Example: binding status, 12, 12 selects only booking 12 with that status, while status, -1,
    // -1 selects every booking in that status.
    selectByStatus = database.prepareStatement( "select id, id_table, id_product from calendar where status = ? and (id = ? or ? = -1)" );
    selectMeals = database.prepareStatement( "select * from rezervari_mese where id_calendar = ?" );
    insertMeal = database.prepareStatement( "insert into rezervari_mese ( id_calendar, id_product, persoane ) values ( ?,?,? ) " );
    deleteMeals = database.prepareStatement( "delete from rezervari_mese where id_calendar = ?" );
    updateClient = database.prepareStatement( "update calendar set id_client = ? where id = ?" );
    updateProduct = database.prepareStatement( "update calendar set id_product = ? where id = ?" );
    updatePromotion = database.prepareStatement( "update calendar set id_promotie = ? where id = ?" );
    insertCalendar =
      database.prepareStatement( "insert into calendar(id_table, detalii, id_client, status, start, stop, id_product, id_promotie, sex, tarif, id_agentie, numar_persoane, id_grup, id_order , avans ) values (?, ?, ?, 2, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)" );
    updateStatus = database.prepareStatement( "update calendar set status = ? where id = ?" );
    updateStart = database.prepareStatement( "update calendar set start = ? where id = ?" );
    updateStop = database.prepareStatement( "update calendar set stop = ? where id = ?" );
    updateDetails = database.prepareStatement( "update calendar set detalii = ? where id = ?" );
    updateDeposit = database.prepareStatement( "update calendar set avans = ? where id = ?" );
    updateDepositCancelled = database.prepareStatement( "update calendar set stornat_avans = ? where id = ?" );
    // Shared column list for readBooking. coalesce turns a null promotion, agency, group or order
    // id into -1 under its own alias, and the room name comes from the joined tables row, so a
    // booking without a matching table row is never returned.
    String bookingSelectSQL =
    "select calendar.status, id_client, calendar.id, start, stop, id_product, coalesce(id_promotie, -1) as id_promo, sex, tarif," +
    " coalesce(id_agentie, -1) as id_agen, numar_persoane, tarif_blocat, coalesce(id_grup, -1) as id_grp," + 
    " coalesce(id_order, -1) as id_ord, tables.label as nume_camera, avans, stornat_avans, stornat_avans_bf, calendar.detalii as detalii_rezervare from calendar" +
    " inner join tables on calendar.id_Table = tables.id";        
    // Parameters are table, new stop, new start, then the order id twice. A booking matches when
    // its start is before the new stop and its stop is at or after the new start; an order id of
    // -1 matches any order.
    findByTableAndPeriod =
      database.prepareStatement( bookingSelectSQL +
        " where id_table = ? and start < ? and stop >= ? and (id_order = ? or ? = -1)" );
    selectById = database.prepareStatement( bookingSelectSQL + " where calendar.id = ?"  );        
    selectUnpaidByClient = database.prepareStatement( bookingSelectSQL + " where calendar.status in (4, 5) and ( id_client = ? or ? = -1) and id_order > 0 " );        
    deleteCalendar = database.prepareStatement( "delete from calendar where id = ?" );
    updateTable = database.prepareStatement( "update calendar set id_table = ? where id = ?" );
    // Both ends are inclusive and only statuses 6, 4 and 5 are listed. The room label is joined
    // with its location name, and rows are sorted by start, then by that combined label.
    selectByPeriod = database.prepareStatement( "select calendar.sex, tables.label || ' - ' || locations.name as camera, id_client, calendar.id as id_calendar, tables.id as id_table, id_order, tables.virtuala, " +
      " start, stop, tarif from calendar inner join tables on calendar.id_table = tables.id inner join locations on tables.id_locatie = locations.id where start <= ? and stop >= ? and calendar.status in ( 6,4,5) " +
      "order by start, camera"      
    );
    insertGroup = database.prepareStatement( "insert into hotel_groups(nume_group, id_agentie, status) values ( ?, ?, 1)" );
    selectGroups = database.prepareStatement( "select * from hotel_groups where status = 1" );
    // Replaces the statement prepared above under the same field, so the one in use takes only the
    // booking id, as parameter 1, and sets stornat_avans to true.
    updateDepositCancelled = database.prepareStatement( "update calendar set stornat_avans = true where id = ?" );    
    updateDepositCancelledBf = database.prepareStatement( "update calendar set stornat_avans_bf = true where id = ?" );    
  }
  /**
   * stop is bound to "start <= ?" and start to "stop >= ?", so a booking that touches either end
   * is included. Example: a query from the 10th to the 12th returns a booking from the 12th to the
   * 15th, because its start, the 12th, is <= the 12th. A row is marked virtual when virtuala is
   * non-zero.
   */
  public final Vector<BookingOverview> findByPeriod( Timestamp start, Timestamp stop ) throws SQLException {
    Vector result = new Vector();
    selectByPeriod.setTimestamp( 1, stop );
    selectByPeriod.setTimestamp( 2, start );
    ResultSet rs = selectByPeriod.executeQuery();
    while( rs.next() ) {
      String cameraName = rs.getString( "camera" );
      BookingOverview overView = new BookingOverview();
      Timestamp startDate = rs.getTimestamp( "start" );
      Timestamp stopDate = rs.getTimestamp( "stop");
      overView.stop = stopDate;
      overView.start = startDate;
      overView.clientId = rs.getInt( "id_client" );
      overView.cameraName = cameraName;
      overView.calendarId = rs.getInt( "id_calendar" );
      overView.tableId = rs.getInt( "id_table" );
      overView.orderId = rs.getInt( "id_order" );
      overView.rate = rs.getDouble( "tarif" );
      overView.virtual = rs.getInt("virtuala" ) != 0;
      result.add( overView );
    }
    rs.close();
    return result;
  }
  public final void setTable( int bookingId, int tableId ) throws SQLException {
    updateTable.setInt( 1, tableId );
    updateTable.setInt( 2, bookingId );
    updateTable.execute();
  }
  /**
   * Deletes only the calendar row; meal lines and associated rooms have their own delete
   * statements keyed on the booking id.
   */
  public final void deleteBooking( int bookingId ) throws SQLException {
    deleteCalendar.setInt( 1, bookingId );
    deleteCalendar.execute();
  }
  public final void setStatus( int bookingId, int newStatus ) throws SQLException {
    updateStatus.setInt( 1, newStatus );
    updateStatus.setInt( 2, bookingId );
    updateStatus.execute();
  }
  /**
   * Example for a new stay from 10:00 to 12:00: an existing 12:00 to 14:00 booking does not match,
   * because 12:00 < 12:00 is false. A booking from 08:00 to 10:00 does match, because its stop of
   * 10:00 is >= 10:00. Only the first row is read, and with no ORDER BY, which booking comes back
   * when several overlap is not fixed. Returns null when none overlap.
   */
  public final Booking findOverlapping( Timestamp startDate, Timestamp stopDate, int tableId, int orderId ) throws SQLException {
    findByTableAndPeriod.setInt( 1, tableId );
    findByTableAndPeriod.setTimestamp( 2, stopDate );
    findByTableAndPeriod.setTimestamp( 3, startDate );
    findByTableAndPeriod.setInt( 4, orderId );
    findByTableAndPeriod.setInt( 5, orderId );    
    ResultSet rs = findByTableAndPeriod.executeQuery();
    Booking booking = null;
    if( rs.next() ) {
      booking = readBooking( rs );
    }
    rs.close();
    return booking;
  }
  /**
   * The ResultSet must carry the aliases from bookingSelectSQL. Per JDBC, getInt gives 0 for a SQL
   * null in the columns that have no coalesce, and rateBlocked is true only when tarif_blocat is
   * exactly 1.
   */
  public static Booking readBooking( ResultSet rs ) throws SQLException {
    Booking booking = new Booking();
    booking.status = rs.getInt( "status" );
    booking.clientId = rs.getInt( "id_client" );
    booking.id = rs.getInt( "id" );
    booking.start = rs.getTimestamp( "start" );
    booking.stop = rs.getTimestamp("stop" );
    booking.productId = rs.getInt( "id_product" );
    booking.promoId = rs.getInt( "id_promo" );
    booking.sex = rs.getInt( "sex" );
    booking.agencyId = rs.getInt( "id_agen" );
    booking.orderId = rs.getInt( "id_ord" );
    booking.groupId = rs.getInt( "id_grp" );
    booking.persons = rs.getInt( "numar_persoane" );
    booking.rate = rs.getDouble( "tarif" );
    booking.rateBlocked = rs.getInt( "tarif_blocat" ) == 1;
    booking.roomName = rs.getString( "nume_camera" );
    booking.details = rs.getString( "detalii_rezervare" );
    booking.advance = rs.getDouble( "avans" );
    booking.cancelledAdvance = rs.getBoolean( "stornat_avans" );
    booking.cancelledAdvanceBf = rs.getBoolean( "stornat_avans_bf" );
    return booking;    
  }
  /**
   * Returns null when no calendar row with a matching table row has this id.
   */
  public final Booking findById( int bookingId ) throws SQLException {
    Booking booking = null;
    selectById.setInt( 1, bookingId );
    ResultSet rs = selectById.executeQuery();
    if( rs.next() ) {
      booking = readBooking( rs );
    }
    rs.close();    
    return booking;
  }
  /**
   * Each call adds a row and leaves existing lines for the booking in place, so the same product
   * can be listed twice.
   */
  public final void insertMealOrder( int bookingId,  int mealId, int persons ) throws SQLException {
    insertMeal.setInt( 1, bookingId );
    insertMeal.setInt( 2, mealId );
    insertMeal.setInt( 3, persons );
    insertMeal.execute();
  }
  /**
   * Lines carry only the product id and persons; label stays unset because this query does not
   * join products.
   */
  public final Vector findMeals( int bookingId ) throws SQLException {
    Vector result = new Vector();
    selectMeals.setInt( 1, bookingId );
    ResultSet rs = selectMeals.executeQuery();
    while( rs.next() ) {
      MealLine meal = new MealLine();
      meal.productId = rs.getInt( "id_product" );
      meal.persons = rs.getInt( "persoane" );
      result.add( meal );
    }
    rs.close();
    return result;
  }
  /**
   * Binding -1 to both id placeholders lists every booking in the given status. Each slot holds
   * only the booking id and the table id.
   */
  public final Vector<CalendarSlot> findByStatus( int status ) throws SQLException {
    Vector result = new Vector();
    selectByStatus.setInt( 1, status );
    selectByStatus.setInt( 2, -1 );
    selectByStatus.setInt( 3, -1 );    
    ResultSet rs = selectByStatus.executeQuery();
    while( rs.next() ) {
      CalendarSlot slot = new CalendarSlot();
      slot.id = rs.getInt( "id" );
      int productId = rs.getInt( "id_product");
      slot.tableId = rs.getInt( "id_table" );
      result.add( slot );
    }
    rs.close();
    return result;
  }
  /**
   * Returns null when no booking has this id.
   */
  public final Timestamp getStart( int bookingId ) throws SQLException {
    Timestamp start = null;
    selectStart.setInt( 1, bookingId );
    ResultSet rs = selectStart.executeQuery();
    if( rs.next() ) {
      start = rs.getTimestamp(1);
    }
    rs.close();
    return start;
  }
  /**
   * Returns null when no booking has this id.
   */
  public final Timestamp getStop( int bookingId ) throws SQLException {
    Timestamp stop = null;
    selectStop.setInt( 1, bookingId );
    ResultSet rs = selectStop.executeQuery();
    if( rs.next() ) {
      stop = rs.getTimestamp(1);
    }
    rs.close();
    return stop;
  }
  /**
   * Returns -1 when no booking has this id.
   */
  public final int getStatus( int bookingId ) throws SQLException {
    int status = -1;
    selectStatus.setInt( 1, bookingId );
    ResultSet rs = selectStatus.executeQuery();
    if( rs.next() ) {
      status = rs.getInt(1);
    }
    rs.close();
    return status;
  }
  /**
   * Builds one of two queries. With groupByPaymentDate true, it joins payments and payment types,
   * keeps payments dated strictly between start and stop, and groups and sorts by payment date as
   * well. Otherwise start and stop take no part: the rows are unpaid sales (id_plata null) on
   * orders with status 1. In both cases the amount is sum(quantity_float * ppu) per room, guest,
   * agency, product and VAT rate.
   */
  public static Vector<SalesReportRow> findSalesReport( Timestamp start, Timestamp stop, Connection connection, boolean groupByPaymentDate ) throws SQLException {
    ResultSet rs = QueryRunner.query(
      "select " +
      ( groupByPaymentDate ? " rest_incasari.dateadd as dataincasarii," : "" ) +
      ( groupByPaymentDate ? " tip_plata.name as tipplata_nume, tip_plata.id as tipplata_id, " : "" ) +
      " tables.label as camera_nume, tables.id as camera_id, calendar.id_client as id_cazat, " +
      "coalesce(calendar.id_agentie, -1) as id_firma, products.label as produs_nume, products.id as produs_id," +
      " sum(sales.quantity_float * sales.ppu) as suma, tva.cota as cota_tva from sales inner join" +
      " orders on sales.id_order = orders.id inner join tables on tables.id = orders.id_table inner join" +
      " calendar on orders.id = calendar.id_order inner join products on sales.id_product = products.id" +
      " inner join subcategories on products.id_subcategory = subcategories.id inner join tva on subcategories.id_tva = tva.id " +
      ( groupByPaymentDate ? "inner join rest_incasari on sales.id_plata = rest_incasari.id " : "" ) +
      ( groupByPaymentDate ? "inner join tip_plata on rest_incasari.id_tip_plata = tip_plata.id " : "" ) +
      "where 1 = 1 " +
      ( groupByPaymentDate ? (
          " AND rest_incasari.dateadd > '" + start + "'" +
          " and rest_incasari.dateadd < '" + stop + "' "
        ) : " AND orders.status = 1"
      ) +
      ( groupByPaymentDate ? "" : " AND sales.id_plata is null" ) +
      " group by" + ( groupByPaymentDate ? " rest_incasari.dateadd ," : "" ) +
      ( groupByPaymentDate ? " tip_plata.name, tip_plata.id ," : "" ) +
      " tables.label, tables.id, calendar.id_client, calendar.id_agentie, products.label, products.id, tva.cota" +
      " order by " + ( groupByPaymentDate ? "date(dateadd)," : "" ) + " tables.label, products.label", connection
    );
    Vector result = new Vector();
    while( rs.next() ) {
      SalesReportRow row = new SalesReportRow();
      row.roomName = rs.getString( "camera_nume" );
      int roomId = rs.getInt( "camera_id" );
      // These columns exist only in the grouped query; reading them otherwise would raise an
      // SQLException.
      if( groupByPaymentDate ) {
        row.paidAt = rs.getTimestamp( "dataincasarii" );
        row.paymentType = rs.getString( "tipplata_nume" );
        int paymentTypeId = rs.getInt( "tipplata_id" );
      }
      row.guestId = rs.getInt( "id_cazat" );
      row.companyId = rs.getInt( "id_firma" );
      row.productName = rs.getString( "produs_nume" );
      int productId = rs.getInt( "produs_id" );
      row.vatRate = rs.getDouble( "cota_tva" );      
      // Example: sales of 2 x 50 and 1 x 30 for the same room and product end up in one row with
      // an amount of 130.
      row.amount = rs.getDouble( "suma");
      result.add( row );
    }
    rs.close();
    return result;
  }  
  /**
   * Groups meal lines by booking id; ids without meals are absent from the map. The LinkedHashMap
   * keeps the order in which each id first appears in the rows, and the wrapper synchronizes
   * access to the map.
   */
  public final Map<Integer, Vector<MealLine>> findMealsByCalendarIds( Vector<Integer> calendarIds ) throws SQLException {
    Map<Integer, Vector<MealLine>> result = Collections.synchronizedMap( new LinkedHashMap() );
    // Returns before building an IN list from an empty Vector, so no query runs.
    if( calendarIds.size() == 0 ) return result;
    ResultSet rs = QueryRunner.query(
      "select * from rezervari_mese inner join products on products.id = rezervari_mese.id_product where id_calendar in " + CommandLineArgs.toInList(calendarIds),
      database
    );
    while( rs.next() ) {
      MealLine meal = new MealLine();
      meal.productId = rs.getInt( "id_product" );
      meal.persons = rs.getInt( "persoane" );
      meal.label = rs.getString("label");
      int calendarId = rs.getInt( "id_calendar" );
      // Example: rows (7, A), (9, B), (7, C) give {7: [A, C], 9: [B]}.
      Vector meals = result.get( calendarId );
      if( meals == null ) {
        meals = new Vector();
        result.put( calendarId, meals );
      } 
      meals.add( meal );
    }
    rs.close();
    return result;
  }
}
