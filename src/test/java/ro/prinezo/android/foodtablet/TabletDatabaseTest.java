/*
 * Creates the tablet entity tables with ORMLite in a freshly dropped and recreated schema
 * "tablet", then tests them through that connection source. The schema is built once in
 * createTables, and every test shares the static url and source. The tests check the table names
 * the annotations give, and read an order with its sales back by foreign key. They also read the
 * location and user foreign collections and check the defaults, hashing and toString of new
 * entities.
 */
package ro.prinezo.android.foodtablet;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.TreeSet;

import org.junit.jupiter.api.*;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.jdbc.JdbcConnectionSource;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import ro.prinezo.android.foodtablet.dao.*;
import ro.prinezo.android.foodtablet.dao.headerbeans.AvizHeader;
import ro.prinezo.android.foodtablet.dao.headerbeans.ChitantaHeader;
import ro.prinezo.android.foodtablet.dao.headerbeans.FacturaHeader;
import unnamed.TestDatabase;

// ORMLite makes the tablet's tables from the annotations, in their own schema "tablet"
class TabletDatabaseTest {
	/**
	 * Each of these 25 classes gets one table, and the expected name list below also has 25
	 * entries.
	 */
	static final Class<?>[] ENTITIES = { Categorie.class, Clients.class, Files.class, Location.class, Menu_choice.class,
			Menus.class, Orders.class, Produs.class, Promotions.class, Sales.class, Sectie.class, Servire.class, Table.class,
			Tva.class, User.class, AvizHeader.class, ChitantaHeader.class, FacturaHeader.class, Printer_mapp.class,
			Product_pictures.class, Menu_products.class, Promotion_items.class, Product_attributes.class,
			Mod_preparare_mapping.class, User_Group.class };
	static String url;
	static ConnectionSource source;

	@BeforeAll
	static void createTables() throws Exception {
		// Dropping with cascade and recreating means each run starts from an empty schema, and
		// createTable never meets an existing table.
		TestDatabase.execute("drop schema if exists tablet cascade; create schema tablet");
		// currentSchema is added as a URL parameter, joined with "&" when the URL already has a
		// query string and with "?" otherwise, so that unqualified table names resolve to
		// "tablet".
		url = TestDatabase.URL + (TestDatabase.URL.contains("?") ? "&" : "?") + "currentSchema=tablet";
		source = new JdbcConnectionSource(url, System.getProperty("user.name"), "");
		for (Class<?> c : ENTITIES) {
			TableUtils.createTable(source, c);
		}
	}

	@AfterAll
	static void close() throws Exception {
		source.close();
	}

	@Test
	void tablesNamedByAnnotations() throws Exception {
		TreeSet<String> tables = new TreeSet<String>();
		// A plain JDBC connection, closed by try-with-resources, reads the catalog without going
		// through ORMLite.
		try (Connection c = DriverManager.getConnection(url, System.getProperty("user.name"), "");
				ResultSet rs = c.createStatement().executeQuery(
						"select table_name from information_schema.tables where table_schema = 'tablet'")) {
			while (rs.next()) {
				tables.add(rs.getString(1));
			}
		}
		// The TreeSet sorts the names. The names are lower case, and User is stored as "useri"
		// while Table keeps "table".
		assertEquals("[avizheader, categorie, chitantaheader, clients, facturaheader, files, location, menu_choice, "
				+ "menu_products, menus, mod_preparare_mapping, orders, printer_mapp, product_attributes, product_pictures, "
				+ "produs, promotion_items, promotions, sales, sectie, servire, table, tva, user_group, useri]", tables.toString());
	}

	@Test
	void orderWithSalesReadByForeignKey() throws Exception {
		Dao<User, Integer> users = DaoManager.createDao(source, User.class);
		Dao<Location, Integer> locations = DaoManager.createDao(source, Location.class);
		Dao<Table, Integer> tables = DaoManager.createDao(source, Table.class);
		Dao<Produs, Integer> products = DaoManager.createDao(source, Produs.class);
		Dao<Orders, Integer> orders = DaoManager.createDao(source, Orders.class);
		Dao<Sales, Integer> sales = DaoManager.createDao(source, Sales.class);

		// The later lookups use the ids that create fills into these objects.
		User user = new User("ana", 255, "Ana Pop", "1234", false, "C1", null, null);
		users.create(user);
		Location terasa = new Location("Terasa", true, new Date(), null);
		locations.create(terasa);
		Table masa = new Table("Masa 5", true, new Date(), terasa);
		tables.create(masa);
		Produs ciorba = new Produs(25.0, "Ciorba", true, "Bucatarie", "Ciorba", "C11", null, null, null);
		products.create(ciorba);
		Orders order = new Orders(new Date(), Enums.status_comanda.DESCHISA, user);
		order.setId_table(masa);
		orders.create(order);
		// This second order has no table, so the lookup by table field further down finds only the
		// first order.
		orders.create(new Orders(new Date(), Enums.status_comanda.INCHISA, user));
		sales.create(new Sales(1, 25.0, 0, "fara ceapa", 2, 1, ciorba, order, null));
		sales.create(new Sales(2, 25.0, 5, null, 1, 1, ciorba, order, null));

		// Sales of the first order come back sorted by INDEX ascending, so index 1 ("fara ceapa")
		// comes before index 2 (discount 5).
		List<Sales> read = sales.queryBuilder().orderBy(Sales.INDEX, true).where().eq(Sales.ORDER_FIELD_NAME, order.getId()).query();
		assertEquals(2, read.size());
		assertEquals("fara ceapa", read.get(0).getMod_preparare());
		assertEquals(5.0, read.get(1).getDiscount());
		assertEquals("Ciorba", read.get(1).getId_produs().getNume());
		Orders back = read.get(0).getId_order();
		assertEquals(Enums.status_comanda.DESCHISA, back.getStatus_comanda());
		// TIPORDER is never set here, yet it reads back as VANZARE.
		assertEquals(Enums.TIP_ORDER.VANZARE, back.getTIPORDER());
		assertEquals("Ana Pop", back.getId_user().getNume_prenume());
		assertEquals("Masa 5", back.getId_table().getNume());
		assertEquals(1, orders.queryForEq(Orders.TABLE_FIELD, masa.getId()).size());
	}

	@Test
	void locationPrinterMappingsAndUserGroupsReadBack() throws Exception {
		Dao<Location, Integer> locations = DaoManager.createDao(source, Location.class);
		Dao<User, Integer> users = DaoManager.createDao(source, User.class);
		Location bar = new Location("Bar", true, new Date(), null);
		locations.create(bar);
		User ion = new User("ion", 1, "Ion Pop", "4321", false, null, null, null);
		users.create(ion);
		// Raw inserts fill id_location_id and id_user_id, the foreign columns that
		// getPrinter_mapps and getUserGroups read back as collections.
		locations.executeRaw("insert into printer_mapp (id_location_id) values (" + bar.getId() + "), (" + bar.getId() + ")");
		users.executeRaw("insert into user_group (id_user_id) values (" + ion.getId() + ")");
		assertEquals(2, locations.queryForId(bar.getId()).getPrinter_mapps().size());
		assertEquals(1, users.queryForId(ion.getId()).getUserGroups().size());
	}

	@Test
	void unsavedEntitiesHashAndReadDefaults() {
		// Five new unsaved entities stay five separate set members, so their equals and hashCode
		// do not make them equal.
		HashSet<Object> unsaved = new HashSet<Object>(Arrays.asList(new Categorie(), new Menus(), new Menu_choice(),
				new Produs(), new Sectie()));
		assertEquals(5, unsaved.size());
		assertFalse(new Orders().isTo_print());
		assertNull(new Sales().getPret_original());
		String user = new User("ana", 255, "Ana Pop", "parola1", false, "C1", "C2", "C3").toString();
		assertTrue(user.contains("Ana Pop"));
		// toString shows the full name but none of the password or the three code values passed to
		// the constructor.
		assertFalse(user.contains("parola1") || user.contains("C1") || user.contains("C2") || user.contains("C3"));
	}
}
