package com.baidu.location;

import android.location.Location;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Baidu location SDK's BDLocation: the result type and the fix of Android's own
 * location service. The address parts need Baidu's reverse geocoding, so they are empty.
 */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final int locType;
    private final Location fix;

    /** fix is null when there is no location. */
    BDLocation(int locType, Location fix) {
        this.locType = locType;
        this.fix = fix;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return fix == null ? 0 : fix.getLatitude();
    }

    public double getLongitude() {
        return fix == null ? 0 : fix.getLongitude();
    }

    public String getTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(fix == null ? 0 : fix.getTime()));
    }

    public float getRadius() {
        return fix == null ? 0 : fix.getAccuracy();
    }

    public float getSpeed() {
        return fix == null ? 0 : fix.getSpeed();
    }

    public double getAltitude() {
        return fix == null ? 0 : fix.getAltitude();
    }

    public float getDirection() {
        return fix == null ? 0 : fix.getBearing();
    }

    public int getSatelliteNumber() {
        return fix == null || fix.getExtras() == null ? 0 : fix.getExtras().getInt("satellites");
    }

    public int getOperators() {
        // Always 0 in this stub, whatever the network. The SDK reports the mobile operator here.
        return 0;
    }

    public String getCountryCode() {
        return "";
    }

    public String getCountry() {
        return "";
    }

    public String getCityCode() {
        return "";
    }

    public String getCity() {
        return "";
    }

    public String getDistrict() {
        return "";
    }

    public String getStreet() {
        return "";
    }

    public String getAddrStr() {
        return "";
    }

    public List<Poi> getPoiList() {
        // A new empty list on every call, so no nearby place is ever reported.
        return new ArrayList<>();
    }
}
