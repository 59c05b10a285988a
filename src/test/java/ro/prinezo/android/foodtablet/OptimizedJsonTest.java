/*
 * Checks that OptimizedTypeAdapterFactory gives a Gson whose output matches plain Gson for a set
 * of beans. roundTrip builds each bean with plain Gson, writes it with both instances and compares
 * the JSON trees. It then reads the optimized text back and writes it plainly, so that both the
 * writer and the reader are covered. The tests cover the nested order export, several unrelated
 * beans, and input with unknown keys or keys named after class constants.
 */
package ro.prinezo.android.foodtablet;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Duration;

import org.junit.jupiter.api.*;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import ro.ixsanix.restaurant.modules.erpsapbyrpss.import2.ErpSapByRpssProduct;
import ro.ixsanix.restaurant.modules.erpsapbyrpss.import2.ErpSapByRpssUnit;
import ro.ixsanix.restaurant.modules.productbarcodeserver.ProductBarcodeBean;
import ro.prinezo.android.foodtablet.dao.Orders;
import ro.prinezo.android.foodtablet.dao.Sales;
import ro.prinezo.android.foodtablet.dao.Table;
import ro.prinezo.licensing.noarch.v2024.LicenseBeacon;
import ro.prinezo.licensing.noarch.v2024.LicenseBeaconResponse;
import ro.prinezo.utils.noarch.FileOrUrlExportConfig;
import unnamed.OptimizedAdapter;
import unnamed.OptimizedTypeAdapterFactory;

// the beans written and read through their generated code give the JSON plain Gson gives
class OptimizedJsonTest {
	/**
	 * Both instances share this date format, so Date fields print the same way on each side.
	 */
	static final String DATE = "yyyy-MM-dd HH:mm:ss";
	static final Gson plain = new GsonBuilder().setDateFormat(DATE).create();
	static final Gson optimized = new GsonBuilder().setDateFormat(DATE)
			.registerTypeAdapterFactory(new OptimizedTypeAdapterFactory()).create();

	/**
	 * Written with single quotes to avoid escaping; roundTrip swaps them for double quotes before
	 * parsing. FILE is nested inside the client, location and section objects.
	 */
	static final String FILE = "{'id':6,'status':true,'blob':[1,2,3],'key':'poza'}";
	static final String CLIENT = "{'id':9,'nume':'Client SRL','status':true,'cui':'RO123','j':'J40/1/2020','platitorTVA':true,"
			+ "'nrZileScadenta':30,'societate':true,'id_file':" + FILE + ",'parent_client':{'id':8,'nume':'Grup','status':false}}";
	static final String ORDER = "{'id':17,'status_comanda':'INCHISA','start_date':'2024-03-01 09:00:00','close_date':'2024-03-01 11:30:00',"
			+ "'id_user':{'id':3,'login_name':'ana','color':255,'nume_prenume':'Ana Pop','parola':'1234','cod_autentificare1':'C1','retur':true},"
			+ "'id_table':{'id':5,'nume':'Masa 5','status':true,'data_creare':'2024-01-01 08:00:00',"
			+ "'id_location':{'id':1,'nume':'Terasa','status':true,'id_file':" + FILE + "}},"
			+ "'id_client':" + CLIENT + ",'id_promoO':{'id':2,'nume':'Happy hour','status':true,'tip_discount':'PROCENT',"
			+ "'tip_perioada':'ZILNIC','happy_hour':true,'cere_parola':false,'suma_min_nota':50.0,'suma_max_nota_zi':500.0},"
			+ "'to_push':false,'to_print':true,'nota_printed':true,'fiscal':true,'protocol':false,'codFiscalClient':'RO123',"
			+ "'factura_furnizor':" + CLIENT + ",'factura_serie':'FCT','factura_numar':101,'chitanta_platit':60.5,'chitanta_numar':7,"
			+ "'chitanta_serie':'CH','TIPORDER':'FACTURA','aviz_numar':3,'aviz_serie':'AV',"
			+ "'facturaHeader':{'id':1,'serie':'FCT','numar':101,'dataScadenta':'2024-03-31 00:00:00','societateaNoastra':" + CLIENT + "},"
			+ "'chitantaHeader':{'id':2,'serie':'CH','numar':7,'suma':60.5},'avizHeader':{'id':3,'serie':'AV','numar':3}}";
	static final String SALE = "{'id':40,'index':1.0,'status':true,'saleDate':'2024-03-01 09:05:00','pret_original':25.0,'pret_redus':20.0,"
			+ "'discount':5.0,'mod_preparare':'fara ceapa','quantity':2.0,'platouNr':1,'separare_nota_nr':2,"
			+ "'id_produs':{'id':11,'pret':25.0,'nume':'Ciorba','status':true,'cod_extern':'C11','id_categorie':{'id':4,'nume':'Supe',"
			+ "'status':true,'cod_dep':'1','ordine':1,'id_sectie':{'id':2,'nume':'Bucatarie','status':true,'id_file':" + FILE + "},"
			+ "'id_tva':{'id':1,'cota':9.0,'status':true,'cod_casa':'B'}}},'id_servire':{'id':1,'nume':'Felul 1'},"
			+ "'id_menu':{'id':1,'denumire':'Meniul zilei','activ':true,'nr_order':1},"
			+ "'id_menu_choice':{'id':2,'nume':'Varianta A','status':true,'nr_order':1,'id_menu':{'id':1,'denumire':'Meniul zilei'}},"
			+ "'id_promoS':{'id':2,'nume':'Happy hour','status':true}}";
	/**
	 * The two sales in the export differ only in id, 40 and 41.
	 */
	static final String EXPORT = "{'dataExport':'2024-03-01 12:00:00','firstOrder':'2024-03-01 09:00:00','lastOrder':'2024-03-01 11:30:00',"
			+ "'orders':[{'uniqueOrderIdentifier':'T1-17','codLocatie':'L01','plati':{'NUMERAR':40.5,'CARD':20.0},'order':" + ORDER
			+ ",'sales':[" + SALE + "," + SALE.replace("'id':40", "'id':41") + "]}]}";

	// an object made by plain Gson from json is written and read back by the factory's adapters
	static String roundTrip(Class<?> type, String json) {
		// The factory has to supply an OptimizedAdapter for the type, otherwise the test fails and
		// reports the type name.
		assertInstanceOf(OptimizedAdapter.class, optimized.getAdapter(type), type.getName());
		// The bean is built by plain Gson, so the expected side never depends on the factory.
		Object bean = plain.fromJson(json.replace('\'', '"'), type);
		String expected = plain.toJson(bean);
		String written = optimized.toJson(bean);
		// The comparison uses parsed trees, so key order in the written text does not matter.
		assertEquals(JsonParser.parseString(expected), JsonParser.parseString(written), type.getName());
		// Reading the optimized text back and writing it plainly has to give the same tree, which
		// shows the reader drops no field.
		assertEquals(JsonParser.parseString(expected), JsonParser.parseString(plain.toJson(optimized.fromJson(written, type))));
		return written;
	}

	@Test
	void fullExportRoundTrip() {
		String json = roundTrip(JsonExport.class, EXPORT);
		JsonExport back = optimized.fromJson(json, JsonExport.class);
		JsonExportBean bean = back.getOrders().get(0);
		assertEquals("Ana Pop", bean.getOrder().getId_user().getNume_prenume());
		assertEquals(Enums.TIP_ORDER.FACTURA, bean.getOrder().getTIPORDER());
		// plati is read as a map from payment name to amount, so "CARD" gives 20.0.
		assertEquals(20.0, bean.getPlati().get("CARD"));
		assertEquals("Bucatarie", bean.getSales().get(1).getId_produs().getId_categorie().getId_sectie().getNume());
	}

	@Test
	void otherBeansRoundTrip() {
		roundTrip(LicenseBeacon.class, "{'installId':'6f1c2a0e-1111-4c2b-9a51-0123456789ab','licenseRequest':{},"
				+ "'licenseRequestType':'RENEW','systemInfo':{'OS_NAME':'Linux','JAVA_VERSION':'17'}}");
		// encryptedLicense is a byte array and is written as a JSON array of numbers, negative
		// ones included.
		roundTrip(LicenseBeaconResponse.class, "{'encryptedLicense':[5,-7,9],'publicKeyByteArrayBase64':'QUJD','installId':"
				+ "'6f1c2a0e-1111-4c2b-9a51-0123456789ab','sessionId':'0a1c2a0e-2222-4c2b-9a51-0123456789ab','errorsFromServer':'niciuna'}");
		roundTrip(FileOrUrlExportConfig.class, "{'uploadURL':'http://127.0.0.1:8080/up','localFilename':'export.json',"
				+ "'requestProperties':{'Authorization':'x'},'allowedMessagesTypes':['ORDER'],'allowedRecommendedActionTypes':[]}");
		roundTrip(ErpSapByRpssProduct.class, "{'PRODUCT_CODE':'100','PRODUCT_NAME':'Apa plata','COTA_TVA':9.0,"
				+ "'EAN13':[{'EAN13':'5941234567890','UNIT':'BUC'}],'PRICES':[{'VALOARE_PRET':3.5,'MONEDA_PRET':'RON','NUMITOR':1.0}]}");
		roundTrip(ErpSapByRpssUnit.class, "{'UNIT':'KG','UNIT_NAME':'kilogram'}");
		roundTrip(ProductBarcodeBean.class, "{'barcode':'5941234567890','numeProdus':'Apa','pret':3.5,'cantitateInMagazie':12.0,"
				+ "'stockTime':'2024-03-01 10:00:00'}");
	}

	// names of class constants used to send the four readers into endless loops; they are skipped now
	@Test
	void unknownKeysSkipped() {
		// The preemptive 5 second limit turns a reader that never ends into a failed test instead
		// of a hung build. Unknown values here are objects, arrays, numbers, booleans and null at
		// several nesting levels, and the known keys beside them still have to be read.
		Sales sale = assertTimeoutPreemptively(Duration.ofSeconds(5), () -> optimized.fromJson(("{'PRODUS_FIELD_NAME':{'a':[1]},'INDEX':[1,2],"
				+ "'ORDER_FIELD_NAME':'x','PRET_FIELD_NAME':3,'nimic':{'b':null},'mod_preparare':'picant','id_order':{'id':17,'ID':1,"
				+ "'TABLE_FIELD':'x','id_table':{'LOCATION_FIELD':[true],'nume':'Masa 2'},'id_user':{'NUME_PRENUME_FIELD_NAME':{},"
				+ "'login_name':'ion'}},'id_produs':{'id':3,'id_categorie':{'id_sectie':{'NUME_FIELD_NAME':'x','STATUS_FIELD_NAME':false,"
				+ "'nume':'Bar'}}}}").replace('\'', '"'), Sales.class));
		assertEquals("picant", sale.getMod_preparare());
		Orders order = sale.getId_order();
		assertEquals(17, order.getId());
		assertEquals("Masa 2", order.getId_table().getNume());
		assertEquals("ion", order.getId_user().getLogin_name());
		assertEquals("Bar", sale.getId_produs().getId_categorie().getId_sectie().getNume());
		// The JSON text "null" gives a null Table rather than an empty bean.
		assertNull(optimized.fromJson("null", Table.class));
	}
}
