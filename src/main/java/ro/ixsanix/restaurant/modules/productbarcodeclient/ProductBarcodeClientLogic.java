/*
 * Client for a remote barcode lookup, built on GSONEntity. getFirstInstance creates the one shared
 * client from a bind string and broadcast settings, and getInstance hands that client out
 * afterwards. lookupBarcode passes a call named lookupBarcode, together with the full list type,
 * to call, and casts the decoded reply to a list of ProductBarcodeBean. buildGson supplies the
 * Gson used for this exchange.
 */
package ro.ixsanix.restaurant.modules.productbarcodeclient;

import com.google.code.gsonrmi.Parameter;
import com.google.code.gsonrmi.serializer.ExceptionSerializer;
import com.google.code.gsonrmi.serializer.ParameterSerializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.net.URISyntaxException;
import java.util.List;

import ro.ixsanix.restaurant.modules.productbarcodeserver.ProductBarcodeBean;
import ro.prinezo.android.foodtablet.gsonserver.GSONEntity;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.ProguardKeepMethods;

public class ProductBarcodeClientLogic extends GSONEntity implements ProguardKeepMethods {
	/**
	 * Captured through an anonymous TypeToken subclass, so call gets the full generic
	 * List<ProductBarcodeBean> type and not just a raw List.
	 */
	private static final Type BEAN_LIST = new TypeToken<List<ProductBarcodeBean>>() {
	}.getType();

	private static ProductBarcodeClientLogic gsonClient;

	@Override
	public final Gson buildGson() {
		// Exceptions and Parameter objects go through the gsonrmi serializers, and dates are read
		// and written with this underscore-separated pattern that runs from year down to
		// milliseconds.
		return new GsonBuilder()
				.registerTypeAdapter(Exception.class, new ExceptionSerializer())
				.registerTypeAdapter(Parameter.class, new ParameterSerializer())
				.setDateFormat("yyyy_MM_dd_HH_mm_ss_SSS")
				.create();
	}

	private ProductBarcodeClientLogic(String bindString, String broadcastIn, String broadcastOut, Integer broadcastPort) throws InvocationTargetException, URISyntaxException {
		super(bindString, broadcastIn, broadcastOut, broadcastPort);
	}

	public synchronized static ProductBarcodeClientLogic getFirstInstance(String bindString, String broadcastIn, String broadcastOut, Integer broadcastPort) {
		// Cleared first, so a failed construction leaves getInstance returning null rather than an
		// earlier client. Both exceptions are only logged, and the caller sees the failure as a
		// null result.
		gsonClient = null;
		try {
			gsonClient = new ProductBarcodeClientLogic(bindString, broadcastIn, broadcastOut, broadcastPort);
		} catch (InvocationTargetException e) {
			Logger.logException(ProductBarcodeClientLogic.class, e);
		} catch (URISyntaxException e) {
			Logger.logException(ProductBarcodeClientLogic.class, e);
		}
		return gsonClient;
	}

	/**
	 * Returns null until getFirstInstance has succeeded.
	 */
	public synchronized static ProductBarcodeClientLogic getInstance() {
		return gsonClient;
	}

	/** The products with this barcode, asked of the barcode server. */
	public final List<ProductBarcodeBean> lookupBarcode(String barcode) throws IOException {
		return (List<ProductBarcodeBean>) call(BEAN_LIST, "lookupBarcode", barcode);
	}
}
