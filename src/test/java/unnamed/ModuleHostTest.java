package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.jupiter.api.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import ro.ixsanix.restaurant.logic.RestLogic;

/**
 * Modules started by ModuleHost on a free HTTP port, against the test database.
 */
class ModuleHostTest {
	private static final String MODULES = "ro.ixsanix.restaurant.modules.";

	@BeforeAll
	static void rows() throws Exception {
		TestDatabase.reset();
		// Location 3 and category 3 are inactive, so the defaults return 2 of each.
		TestDatabase.execute("insert into locations (id, name, status) values (1, 'Restaurant', 1), (2, 'Terasa', 1), (3, 'Inchis', 0);"
				+ "insert into categories (id, label, status) values (1, 'Bar', 1), (2, 'Bucatarie', 1), (3, 'Veche', 0)");
	}

	/**
	 * The socket is closed before the port is used, so the port is very likely free but not
	 * reserved.
	 */
	static int freePort() throws Exception {
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	static ModuleHost start(String... args) throws Exception {
		String[] all = new String[args.length + 4];
		System.arraycopy(args, 0, all, 0, args.length);
		all[args.length] = "-httpport";
		all[args.length + 1] = String.valueOf(freePort());
		all[args.length + 2] = "-dburl";
		all[args.length + 3] = TestDatabase.URL;
		ModuleHost host = new ModuleHost(all);
		host.start();
		return host;
	}

	static String get(ModuleHost host, String path) throws Exception {
		int port = host.jetty.getListeners()[0].getPort();
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
		assertEquals(200, c.getResponseCode(), path);
		// The "\A" delimiter makes the whole body a single token.
		return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
	}

	/** one JSON-RPC request line, its reply */
	static JsonObject rpc(int port, String request) throws Exception {
		try (Socket s = new Socket("127.0.0.1", port)) {
			// The autoflushing println sends one request line; the reply is read as one line, so
			// the server must answer on a single line.
			new PrintWriter(s.getOutputStream(), true).println(request);
			return JsonParser.parseString(new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8)).readLine()).getAsJsonObject();
		}
	}

	@Test
	void webAppsAndPlatformServedWhileABadModuleIsSkipped() throws Exception {
		// Cleared first so the assertion below shows that the platphorma module set it.
		RestLogic.platformEnabled = false;
		// The nonexistent module name, with a leading space, must be skipped while the others
		// still load.
		ModuleHost host = start("-modules", MODULES + "paging.Module, no.such.Module," + MODULES + "pda.Module," + MODULES + "platphorma.Module");
		try {
			assertTrue(get(host, "/paging/").contains("<h1>Paging</h1>"));
			assertTrue(get(host, "/pda/").contains("<h1>PDA</h1>"));
			assertTrue(RestLogic.platformEnabled);
			// Web and platform modules add no panels.
			assertTrue(host.panels.isEmpty());
		} finally {
			host.jetty.stop();
		}
	}

	@Test
	void panelsOfRestaurantAndPluginModulesAreCollected() throws Exception {
		ModuleHost host = start("-modules", MODULES + "pontaj.Module," + MODULES + "rezervari.Module", "-locations", "2");
		// Panels are collected during start, so stopping the server first does not change the
		// check.
		host.jetty.stop();
		assertEquals(2, host.panels.size());
		assertEquals("Pontaj", host.panels.get(0).title);
		assertEquals("ro.ixsanix.restaurant.modules.rezervari.RezervariPanel", host.panels.get(1).className);
	}

	@Test
	void pdaServerAnswersTheGivenSectionsAndLocations() throws Exception {
		int port = freePort();
		// Section 99 does not exist and comes back as null. "x" is not a number and yields
		// nothing. Location 3 is returned even though it is inactive, because it was named
		// explicitly.
		ModuleHost host = start("-modules", MODULES + "pda5.Module", "-pda4serverport", "" + port, "-sectii", "2,99", "-locations", "3,x");
		host.jetty.stop();
		JsonArray sectii = rpc(port, "{\"jsonrpc\":\"2.0\",\"id\":1,\"method\":\"getSectii\",\"params\":[]}").getAsJsonArray("result");
		assertEquals("[{\"id\":2,\"nume\":\"Bucatarie\",\"status\":true},null]", sectii.toString());
		JsonObject locatii = rpc(port, "{\"jsonrpc\":\"2.0\",\"id\":\"b\",\"method\":\"getLocatii\"}");
		assertEquals("b", locatii.get("id").getAsString());
		assertEquals("[{\"id\":3,\"nume\":\"Inchis\",\"status\":false}]", locatii.getAsJsonArray("result").toString());
	}

	@Test
	void pdaServerDefaultsToAllActiveRowsAndRejectsUnknownMethods() throws Exception {
		int port = freePort();
		ModuleHost host = start("-modules", MODULES + "pda5.Module", "-pda4serverport", "" + port);
		host.jetty.stop();
		JsonObject reply = rpc(port, "{\"jsonrpc\":\"2.0\",\"id\":1,\"method\":\"getSectii\",\"params\":[]}");
		assertEquals(2, reply.getAsJsonArray("result").size());
		reply = rpc(port, "{\"jsonrpc\":\"2.0\",\"id\":2,\"method\":\"getLocatii\",\"params\":[]}");
		assertEquals(2, reply.getAsJsonArray("result").size());
		reply = rpc(port, "{\"jsonrpc\":\"2.0\",\"id\":3,\"method\":\"getSectii\",\"params\":[1]}");
		// In JSON-RPC, -32601 means "method not found": a known method called with unexpected
		// params is rejected the same way, and the request id is still echoed.
		assertEquals(-32601, reply.getAsJsonObject("error").get("code").getAsInt());
		assertEquals(3, reply.get("id").getAsInt());
		reply = rpc(port, "not json");
		// In JSON-RPC, -32700 means "parse error".
		assertEquals(-32700, reply.getAsJsonObject("error").get("code").getAsInt());
	}

	@Test
	void argumentIsTheWordAfterItsName() {
		// "-b" is the last word with nothing after it, so it falls back to the default.
		String[] args = { "-a", "1", "-b" };
		assertEquals("1", CommandLineArgs.getArgumentOrDefault("-a", args, "d"));
		assertEquals("d", CommandLineArgs.getArgumentOrDefault("-b", args, "d"));
		assertEquals("d", CommandLineArgs.getArgumentOrDefault("-c", args, "d"));
	}
}
