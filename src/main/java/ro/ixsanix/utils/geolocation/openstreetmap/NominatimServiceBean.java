/*
 * Holds one geocoding result and exposes its coordinates, display name, category and type through
 * the GeocodingBeanInterface getters. The place_id, license, osm_type, osm_id and place_rank
 * fields have no getter in this class.
 */
package ro.ixsanix.utils.geolocation.openstreetmap;

import java.io.Serializable;

import ro.ixsanix.utils.geolocation.GeocodingBeanInterface;
import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

public class NominatimServiceBean implements Serializable, GeocodingBeanInterface, ProguardKeepMethods, ProguardKeepNames {

    double lat;
    double lon;
    long place_id;
    String license;
    String osm_type;
    long osm_id;
    String display_name;
    String category;
    String type;
    long place_rank;

    /**
     * Maps the short field name lat to the interface's getLatitude; getLongitude does the same for
     * lon.
     */
    @Override
    public double getLatitude() {
        return lat;
    }

    @Override
    public double getLongitude() {
        return lon;
    }

    @Override
    public String getDisplay_name() {
        return display_name;
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public String getType() {
        return type;
    }
}
