/*
 * Parses JSON text into configuration and result beans through a Gson with
 * OptimizedTypeAdapterFactory registered. The tests check that given keys are read, that absent
 * keys keep the bean's defaults and that unknown keys are skipped.
 */
package ro.ixsanix.restaurant.modules.onlineshopproductsimport;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.*;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import ro.ixsanix.utils.geolocation.GeocodingBeanInterface;
import ro.ixsanix.utils.geolocation.openstreetmap.NominatimServiceBean;
import ro.prinezo.utils.noarch.FileOrUrlExportConfig;
import unnamed.OptimizedTypeAdapterFactory;

// configuration and result beans parsed from JSON
class ConfigBeansJsonTest {
	/**
	 * Built once and shared by all tests, so every parse goes through the registered factory.
	 */
	static final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new OptimizedTypeAdapterFactory()).create();

	/**
	 * Single quotes become double quotes so the JSON can sit in a Java string unescaped; an
	 * apostrophe inside a value would be changed too.
	 */
	static <T> T parse(String json, Class<T> type) {
		return gson.fromJson(json.replace('\'', '"'), type);
	}

	@Test
	void importConfigurationKeepsDefaultsOfAbsentKeys() {
		OnlineShopProductsImportConfiguration c = parse("{'importUrl':'http://127.0.0.1:8080/produse','roundDecimals':3,"
				+ "'millisBetweenRequests':60000,'addSectieAutomatically':false,'fallbackTypeIndication':'SERVICIU'}",
				OnlineShopProductsImportConfiguration.class);
		assertEquals("http://127.0.0.1:8080/produse", c.getImportUrl());
		assertEquals(3, c.getRoundDecimals());
		assertEquals(60000, c.getMillisBetweenRequests());
		assertFalse(c.isAddSectieAutomatically());
		// This key is not in the JSON, so this value, the date format and the start delay below
		// are the bean's defaults.
		assertTrue(c.isAddCategoryAutomatically());
		assertEquals(ProductTypeIndication.SERVICIU, c.getFallbackTypeIndication());
		assertEquals("yyyy-MM-dd HH:mm:ss", c.getDateFormat());
		assertEquals(5000, c.getDelayedStartMillis());
		// An empty object leaves the fallback at MARFA, so SERVICIU above came from the JSON.
		assertEquals(ProductTypeIndication.MARFA, parse("{}", OnlineShopProductsImportConfiguration.class).getFallbackTypeIndication());
	}

	@Test
	void exportConfigThroughItsGeneratedCode() {
		// The JSON has a boolean for localFilename, an unknown key with a nested value, and an
		// explicit null list.
		FileOrUrlExportConfig c = parse("{'uploadURL':'http://127.0.0.1:8080/export','localFilename':true,'dateFormat':'yyyyMMdd',"
				+ "'necunoscut':{'a':[1,2]},'requestProperties':{'Authorization':'Basic eA=='},'allowedMessagesTypes':['ORDER','PAYMENT'],"
				+ "'allowedRecommendedActionTypes':null}", FileOrUrlExportConfig.class);
		assertEquals("http://127.0.0.1:8080/export", c.getUploadURL());
		// The boolean true is read into a String field as its text.
		assertEquals("true", c.getLocalFilename());
		assertEquals("yyyyMMdd", c.getDateFormat());
		assertEquals("Basic eA==", c.getRequestProperties().get("Authorization"));
		assertEquals("[ORDER, PAYMENT]", c.getAllowedMessagesTypes().toString());
		// An explicit null leaves the list null rather than empty.
		assertNull(c.getAllowedRecommendedActionTypes());
	}

	@Test
	void nominatimSearchAnswer() {
		// Two search results: the first carries many keys the checks ignore, the second only
		// coordinates, name and kind.
		GeocodingBeanInterface[] found = parse("[{'place_id':129312345,'licence':'Data (c) OpenStreetMap contributors',"
				+ "'osm_type':'way','osm_id':23853409,'lat':'44.4361414','lon':'26.1027202','category':'amenity','type':'restaurant',"
				+ "'place_rank':30,'importance':0.3,'addresstype':'amenity','name':'Caru cu bere',"
				+ "'display_name':'Caru cu bere, Strada Stavropoleos 5, Bucuresti','boundingbox':['44.43','44.44','26.10','26.11']},"
				+ "{'lat':'45.75','lon':'21.22','display_name':'Timisoara','category':'boundary','type':'administrative'}]",
				NominatimServiceBean[].class);
		assertEquals(2, found.length);
		// lat and lon arrive as JSON strings and are read back as doubles.
		assertEquals(44.4361414, found[0].getLatitude());
		assertEquals(26.1027202, found[0].getLongitude());
		assertEquals("Caru cu bere, Strada Stavropoleos 5, Bucuresti", found[0].getDisplay_name());
		assertEquals("amenity", found[0].getCategory());
		assertEquals("restaurant", found[0].getType());
		assertEquals("Timisoara", found[1].getDisplay_name());
		assertEquals(21.22, found[1].getLongitude());
	}
}
