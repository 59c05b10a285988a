package ro.ixsanix.restaurant.modules.productbarcodeserver;

import java.util.Collection;
import java.util.Hashtable;

import unnamed.CommandLineArgs;
import unnamed.RestaurantModule;

/**
 * Initializes the product barcode server.
 *
 */
public class Module implements RestaurantModule {
	@Override
	public final Collection getPanels() {
		return null;
	}

	/**
	 * Expected arguments are:
	 * @argument -gsonserverbarcodetype local Suffix of the queue names
	 * @argument -gsonserverbarcodeport 9955 Server port
	 * @argument -gsonserverbarcodereferenceonly false If true does not export price and stock id
	 */
	@Override
	public final void init(String[] args, Hashtable menuItems) {
		String strPort = CommandLineArgs.getArgumentOrDefault("-gsonserverbarcodeport", args, "9955");
		Integer port = Integer.parseInt(strPort);
		String strProductReferenceOnly = CommandLineArgs.getArgumentOrDefault("-gsonserverbarcodereferenceonly", args, "false");
		// parseBoolean gives true only for "true" in any letter case; any other text, typos
		// included, means false.
		Boolean productReferenceOnly = Boolean.parseBoolean(strProductReferenceOnly);
		// The local connection string is fixed here and is not read from the arguments.
		String localConnectionString = "tcp://localhost:33335";
		String serverType = CommandLineArgs.getArgumentOrDefault("-gsonserverbarcodetype", args, "local");
		// With the default type local the queues become barcode_client_local and
		// barcode_server_local.
		String clientQueueName = "barcode_client_" + serverType;
		String serverQueueName = "barcode_server_" + serverType;
		ProductBarcodeLogic.getFirstInstance(localConnectionString, clientQueueName, serverQueueName, port, productReferenceOnly);
	}
}
