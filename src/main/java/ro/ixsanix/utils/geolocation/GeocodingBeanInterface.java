/*
 * Read access to one geocoding result: coordinates, display name, category and type.
 */
package ro.ixsanix.utils.geolocation;

public interface GeocodingBeanInterface {
	double getLatitude();

	double getLongitude();

	String getDisplay_name();

	String getCategory();

	String getType();
}
