/*
 * Connects this application, as a client, to a product barcode server. init reads the server port
 * (default 9955) and host from the command line, starts ProductBarcodeClientLogic on that TCP
 * address with its two queue names, and then gives the RestLogic singleton a BarcodeClientHandler,
 * in that order.
 */
package ro.ixsanix.restaurant.modules.productbarcodeclient;

import java.util.Collection;
import java.util.Hashtable;

import ro.ixsanix.restaurant.logic.RestLogic;

import unnamed.BarcodeClientHandler;
import unnamed.CommandLineArgs;
import unnamed.RestaurantModule;

/**
 * Configuration for productbarcodeclient
 * -gsonclientbarcodeport (default 9955): port of the product barcode server
 * -gsonclientbarcodeip: host of the product barcode server
 */
public class Module implements RestaurantModule {
	@Override
	public final Collection getPanels() {
		return null;
	}

	@Override
	public final void init(String[] args, Hashtable menuItems) {
		String strPort = CommandLineArgs.getArgumentOrDefault("-gsonclientbarcodeport", args, "9955");
		// A non-numeric -gsonclientbarcodeport value makes parseInt throw NumberFormatException,
		// which stops init.
		Integer port = Integer.parseInt(strPort);
		String host = CommandLineArgs.getArgument("-gsonclientbarcodeip", args);
		String bindString = "tcp://" + host + ":" + port;
		ProductBarcodeClientLogic.getFirstInstance(bindString, "barcode_server", "barcode_client", null);
		RestLogic.getInstance().barcodeClientHandler = new BarcodeClientHandler();
	}
}
