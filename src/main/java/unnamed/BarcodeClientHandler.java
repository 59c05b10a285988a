package unnamed;

import java.io.IOException;
import java.util.List;

import ro.ixsanix.restaurant.modules.productbarcodeclient.ProductBarcodeClientLogic;
import ro.ixsanix.restaurant.modules.productbarcodeserver.ProductBarcodeBean;
import ro.prinezo.utils.noarch.Logger;

public final class BarcodeClientHandler {

	/** The products with this barcode from the barcode server, null when the server cannot be asked. */
	public final List<ProductBarcodeBean> lookupBarcode(String barcode) {
		ProductBarcodeClientLogic client = ProductBarcodeClientLogic.getInstance();
		if (client == null) {
			Logger.logWarning(this, "Clientul de coduri de bare nu este pornit");
			return null;
		}
		try {
			return client.lookupBarcode(barcode);
		} catch (IOException e) {
			Logger.logException(this, e);
		}
		return null;
	}
}
