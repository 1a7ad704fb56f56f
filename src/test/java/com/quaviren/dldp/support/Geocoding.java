/*
 * A JUnit rule that makes the platform geocoder's forward searches return chosen places. The first
 * call of finds saves the current location service and registers a dynamic proxy in its place. The
 * proxy answers forwardGeocode from the found map and passes every other call on to the saved
 * service. Later calls of finds only add to the map, which the proxy reads at each search, and
 * after puts the saved service back.
 */
package com.quaviren.dldp.support;

import android.content.Context;
import android.location.Address;
import android.location.ILocationManager;
import android.location.provider.ForwardGeocodeRequest;
import android.location.provider.IGeocodeCallback;
import android.os.IInterface;
import android.os.ServiceManager;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowServiceManager;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The device's geocoder, as its location service answers; after the test the device's own service is back. */
public class Geocoding extends ExternalResource {
    /** The device's location service before the test gave its geocoder places. */
    private IInterface deviceLocation;
    /**
     * Keyed by the exact location name searched; calling finds again for the same name replaces
     * its places.
     */
    private final Map<String, List<Address>> found = new HashMap<>();

    /** A search for the name finds the places. */
    public void finds(String name, Address... places) {
        found.put(name, Arrays.asList(places));
        // Only the first call installs the proxy. Wrapping again would save the proxy itself as
        // the device's service, and after would then leave a proxy in place.
        if (deviceLocation != null) {
            return;
        }
        ILocationManager device = ILocationManager.Stub.asInterface(ServiceManager.getService(Context.LOCATION_SERVICE));
        deviceLocation = device;
        ShadowServiceManager.addBinderService(Context.LOCATION_SERVICE, ILocationManager.class, (ILocationManager) Proxy.newProxyInstance(
                ILocationManager.class.getClassLoader(), new Class<?>[]{ILocationManager.class}, (proxy, method, args) -> {
                    if (!method.getName().equals("forwardGeocode")) {
                        return method.invoke(device, args);
                    }
                    String searched = ((ForwardGeocodeRequest) args[0]).getLocationName();
                    ((IGeocodeCallback) args[1]).onResults(found.getOrDefault(searched, new ArrayList<>()));
                    return null;
                }));
    }

    /**
     * Builds an Address in Locale.CHINA whose feature name, first address line and coordinates are
     * the given values; lat comes before lng.
     */
    public static Address place(String name, String address, double lat, double lng) {
        Address place = new Address(Locale.CHINA);
        place.setFeatureName(name);
        place.setAddressLine(0, address);
        place.setLatitude(lat);
        place.setLongitude(lng);
        return place;
    }

    @Override
    protected void after() {
        // There is nothing to restore when finds was never called, since the device's service was
        // then never replaced.
        if (deviceLocation != null) {
            ShadowServiceManager.addBinderService(Context.LOCATION_SERVICE, ILocationManager.class, deviceLocation);
        }
    }
}
