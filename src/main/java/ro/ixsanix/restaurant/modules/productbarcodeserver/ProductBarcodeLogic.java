/*
 * Serves barcode lookups to remote clients. The GSONEntity base handles the queues and broadcast
 * port, and lookupBarcode is exposed as an RMI method. Each lookup takes a connection from the
 * shared ConnectionPool, gets or registers a ProductBarcodeDao for it, runs the query, and then
 * commits and releases the connection. The productReferenceOnly flag given at construction decides
 * for every lookup whether price and stock id are sent.
 */
package ro.ixsanix.restaurant.modules.productbarcodeserver;

import com.google.code.gsonrmi.Parameter;
import com.google.code.gsonrmi.annotations.RMI;
import com.google.code.gsonrmi.serializer.ExceptionSerializer;
import com.google.code.gsonrmi.serializer.ParameterSerializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.InvocationTargetException;
import java.net.URISyntaxException;
import java.sql.SQLException;
import java.util.List;

import ro.prinezo.android.foodtablet.gsonserver.GSONEntity;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.ProguardKeepMethods;

import unnamed.ConnectionPool;
import unnamed.Database;

public class ProductBarcodeLogic extends GSONEntity implements ProguardKeepMethods {
	private boolean productReferenceOnly;

	@Override
	public final Gson buildGson() {
		return new GsonBuilder()
				.registerTypeAdapter(Exception.class, new ExceptionSerializer())
				.registerTypeAdapter(Parameter.class, new ParameterSerializer())
				.setDateFormat("yyyy_MM_dd_HH_mm_ss_SSS")
				.create();
	}

	private synchronized ProductBarcodeDao getDao() {
		Database conn = pool.getConnection();
		ProductBarcodeDao dao = null;
		// The first lookup for a connection finds no DAO, registers one by class name, and loops.
		// The loop only ends once the pool returns a DAO for this connection.
		while (dao == null) {
			dao = (ProductBarcodeDao) pool.getDao(ProductBarcodeDao.class, conn);
			if (dao == null) {
				// not yet registered for this connection; create it and look it up again
				pool.registerDao(ProductBarcodeDao.class.getName(), conn);
			}
		}
		return dao;
	}

	private ConnectionPool pool;

	@RMI
	public List<ProductBarcodeBean> lookupBarcode(String barcode) throws SQLException {
		try {
			// The DAO is picked for the pool's current connection, so the releaseConnection in
			// finally must follow every getDao call.
			return getDao().findByBarcode(barcode, productReferenceOnly);
		} catch (SQLException e) {
			Logger.logException(this, e);
			throw e;
		} finally {
			// The commit runs on success and on failure. A failed commit is only logged, so it
			// never replaces the lookup's own result or exception.
			try {
				pool.commit();
			} catch (SQLException e) {
				Logger.logException(this, e);
			}
			pool.releaseConnection();
		}
	}

	private ProductBarcodeLogic(String localQueueName, String clientBroadcastTopic, String serverBroadcastTopic, Integer broadcastPort, boolean productReferenceOnly) throws InvocationTargetException, URISyntaxException {
		super(localQueueName, clientBroadcastTopic, serverBroadcastTopic, broadcastPort);
		this.productReferenceOnly = productReferenceOnly;
		this.pool = ConnectionPool.getInstance();
	}

	private static ProductBarcodeLogic gsonServer;

	/**
	 * Builds a new instance on every call and stores it in gsonServer, replacing any earlier one.
	 * The two checked construction exceptions are rethrown as IllegalStateException.
	 */
	public synchronized static ProductBarcodeLogic getFirstInstance(String fullLocalQueueName, String broadcastIn, String broadcastOut, Integer broadcastPort, boolean productReferenceOnly) {
		try {
			gsonServer = new ProductBarcodeLogic(fullLocalQueueName, broadcastIn, broadcastOut, broadcastPort, productReferenceOnly);
		} catch (InvocationTargetException e) {
			throw new IllegalStateException(e);
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		return gsonServer;
	}
}
