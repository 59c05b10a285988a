/*
 * Seeds three products with their barcodes and a stock price, then starts the barcode server
 * module and a client module on a free local port. Codes are then looked up through the client
 * that RestLogic holds. Each serverAndClient call makes a new pair, and the newest client replaces
 * the handler an earlier one installed. Other tests call BarcodeLogic and the code generator of
 * StockLogic directly against the same rows.
 */
package ro.ixsanix.restaurant.modules.productbarcodeserver;

import static org.junit.jupiter.api.Assertions.*;

import java.net.ServerSocket;
import java.sql.ResultSet;
import java.util.Hashtable;
import java.util.List;

import org.junit.jupiter.api.*;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.stocks.BarcodeGenerator;
import ro.ixsanix.stocks.StockLogic;
import unnamed.BarcodeLogic;
import unnamed.ConnectionPool;
import unnamed.QueryRunner;
import unnamed.TestDatabase;

class BarcodeServerTest {

	@BeforeAll
	static void rows() throws Exception {
		TestDatabase.reset();
		// Product 3 has status 0, and its barcode is the one the lookups below expect to find
		// nothing for; only product 1 is linked to stock 7, priced 4.5 with unit BUC.
		TestDatabase.execute("insert into categories (id, label) values (1, 'Bar');"
				+ "insert into subcategories (id, label, id_category) values (1, 'Racoritoare', 1);"
				+ "insert into products (id, label, short_label, sectie_label, id_subcategory, status, cod) values"
				+ " (1, 'Apa plata', 'Apa', 'Bar', 1, 1, 'AP'), (2, 'Suc', 'Suc', 'Bar', 1, 1, 'SC'), (3, 'Vechi', 'V', 'Bar', 1, 0, 'VV');"
				+ "insert into products_barcodes values (1, '5941234567890'), (2, '2000000000411'), (2, '2000000000398'), (3, '5940000000001');"
				+ "insert into keys (id) values (1); insert into messages values (1, 1, 'BUC'), (1, 2, 'PCS');"
				+ "insert into units (id, id_key) values (1, 1); insert into stocks (id, id_unit, sell_price) values (7, 1, 4.5);"
				+ "insert into produse_finite values (1, 7)");
	}

	/**
	 * Finds a free port by binding port 0 and closing the socket right away; the number is only
	 * known to be free at that moment.
	 */
	static String port() throws Exception {
		try (ServerSocket s = new ServerSocket(0)) {
			return String.valueOf(s.getLocalPort());
		}
	}

	/** a server with these extra arguments, and a client of it installed in RestLogic */
	static void serverAndClient(String... extra) throws Exception {
		String port = port();
		// The port pair comes first and extra is copied after it, so two extra values give four
		// arguments.
		String[] args = new String[extra.length + 2];
		args[0] = "-gsonserverbarcodeport";
		args[1] = port;
		System.arraycopy(extra, 0, args, 2, extra.length);
		new Module().init(args, new Hashtable());
		// The client is pointed at the same port on the loopback address.
		new ro.ixsanix.restaurant.modules.productbarcodeclient.Module().init(
				new String[] { "-gsonclientbarcodeip", "127.0.0.1", "-gsonclientbarcodeport", port }, new Hashtable());
	}

	@Test
	void clientGetsTheProductFromTheServer() throws Exception {
		serverAndClient();
		List<ProductBarcodeBean> found = RestLogic.getInstance().barcodeClientHandler.lookupBarcode("5941234567890");
		assertEquals(1, found.size());
		ProductBarcodeBean p = found.get(0);
		assertEquals("Apa plata", p.getNumeProdus());
		assertEquals("Bar", p.getSectie());
		assertEquals("Racoritoare", p.getCategorie());
		assertEquals("BUC", p.getUnitateMasura());
		assertEquals(4.5, p.getPret());
		assertEquals("7", p.getIdStock());
		// Product 2 has no stock row, so its idStock is -1 instead of a number.
		assertEquals("-1", RestLogic.getInstance().barcodeClientHandler.lookupBarcode("2000000000411").get(0).getIdStock());
		// An unknown code and a code of an inactive product both give an empty list, not null.
		assertTrue(RestLogic.getInstance().barcodeClientHandler.lookupBarcode("0000").isEmpty());
		assertTrue(RestLogic.getInstance().barcodeClientHandler.lookupBarcode("5940000000001").isEmpty());
	}

	@Test
	void referenceOnlyServerLeavesOutPriceAndStock() throws Exception {
		// In reference-only mode the price and the stock id come back null.
		serverAndClient("-gsonserverbarcodereferenceonly", "true");
		ProductBarcodeBean p = RestLogic.getInstance().barcodeClientHandler.lookupBarcode("5941234567890").get(0);
		assertEquals("Apa plata", p.getNumeProdus());
		assertNull(p.getPret());
		assertNull(p.getIdStock());
	}

	@Test
	void clientWithoutServerGivesNull() throws Exception {
		// Nothing listens on a port just returned by port(), so the lookup cannot connect and
		// gives null, unlike the empty list for an unknown code.
		new ro.ixsanix.restaurant.modules.productbarcodeclient.Module().init(
				new String[] { "-gsonclientbarcodeip", "127.0.0.1", "-gsonclientbarcodeport", port() }, new Hashtable());
		assertNull(RestLogic.getInstance().barcodeClientHandler.lookupBarcode("5941234567890"));
	}

	@Test
	void barcodesOfProducts() {
		assertEquals("Suc", BarcodeLogic.getInstance().findProductByBarcode("2000000000411").getName());
		assertNull(BarcodeLogic.getInstance().findProductByBarcode("5940000000001"));
		// Product 2's codes come back in ascending order.
		assertEquals(List.of("2000000000398", "2000000000411"), BarcodeLogic.getInstance().getProductBarcodes(2));
	}

	@Test
	void generatedCodesAreAboveTheHighestInStoreCodeWithACheckDigit() {
		// Both codes come from the shared generator one after another, so the second call
		// continues where the first stopped.
		String first = StockLogic.getInstance().barcodeGenerator.nextBarcode();
		String second = StockLogic.getInstance().barcodeGenerator.nextBarcode();
		// Of the stored codes starting with 2 the highest is 2000000000411, whose first 12 digits
		// are 200000000041; the next two codes continue at 42 and 43, and the 13th digit is the
		// check digit.
		assertEquals("200000000042", first.substring(0, 12));
		assertEquals("200000000043", second.substring(0, 12));
		for (String code : new String[] { first, second, "4006381333931" }) {
			int sum = 0;
			// Digits at even positions weigh 1 and odd ones 3; for 4006381333931 the sum is
			// 4+0+0+18+3+24+1+9+3+9+9+9+1 = 90, a multiple of 10.
			for (int i = 0; i < 13; i++) {
				sum += (code.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
			}
			assertEquals(0, sum % 10, code);
		}
	}

	@Test
	void aFreshGeneratorWhoseConnectionWasDroppedHandsOutNoCode() throws Exception {
		ConnectionPool pool = ConnectionPool.getInstance();
		// Backend process id of the pool's current connection, which a second session then
		// terminates so the pool holds a dead connection.
		ResultSet rs = QueryRunner.query("select pg_backend_pid()", pool.getDatabase());
		rs.next();
		TestDatabase.execute("select pg_terminate_backend(" + rs.getInt(1) + ")");
		try {
			// not a code counted from zero, which may be stored already
			assertThrows(IllegalStateException.class, () -> new BarcodeGenerator().nextBarcode());
		} finally {
			// Hands the dead connection back to the pool even when the assertion fails.
			pool.releaseConnection();
		}
	}
}
