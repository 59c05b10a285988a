/*
 * Lazily created singleton holding one shared BarcodeGenerator; the synchronized getInstance lets
 * concurrent first calls create only one instance.
 */
package ro.ixsanix.stocks;

public final class StockLogic {
	private static StockLogic instance;

	public BarcodeGenerator barcodeGenerator = new BarcodeGenerator();

	private StockLogic() {
	}

	public static synchronized StockLogic getInstance() {
		if (instance == null) {
			instance = new StockLogic();
		}
		return instance;
	}
}
