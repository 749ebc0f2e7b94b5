/*
 * Finds the device's position once and keeps the last address found. startLocation checks
 * permission, cancels any earlier search and picks the network provider before GPS. It answers at
 * once from the last known fix when there is one; otherwise it asks for a single update on the
 * main looper. Each result goes through update, which records the coordinates, reverse-geocodes
 * them to one address and stores it, so the getters read whatever the latest search found. The
 * helper is one shared instance, so a new search replaces the listener of the one before.
 */
package com.dravator.basic.common.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * The device's position from the system's location service, turned into an address, and the last
 * one found, for pages that show or send where the user is.
 */
public class LocationHelper {

    /**
     * Either method may be called synchronously inside startLocation, before it returns.
     */
    public interface LocationCallback {
        /** Location permission is missing: the caller asks for it and may start again. */
        void onNoPermission();

        /** The address found, or null when the position or its address can't be had. */
        void onLocationResult(@Nullable Address address);
    }

    private static final LocationHelper INSTANCE = new LocationHelper();

    private LocationManager locationManager;
    private LocationListener listener;
    /**
     * Null until an address is found, and set back to null when a later search finds a position
     * but no address; the string getters then return null.
     */
    private Address lastAddress;
    /**
     * Coordinates of the last position seen, kept even when it had no address; 0.0 before any
     * search has succeeded.
     */
    private double latitude;
    private double longitude;

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    /** Finds the position once and hands its address to callback on the main thread. */
    @SuppressLint("MissingPermission")
    public void startLocation(Activity activity, LocationCallback callback) {
        Context context = activity.getApplicationContext();
        // Fine or coarse permission is enough; onNoPermission is called only when both are
        // missing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            callback.onNoPermission();
            return;
        }
        // Drops a listener left from an earlier call so that its callback can't fire after this
        // one.
        stopLocation(activity);
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // With no enabled provider, the result is null at once, with no wait.
        String provider = locationManager == null ? null : pickProvider(locationManager);
        if (provider == null) {
            callback.onLocationResult(null);
            return;
        }
        // A cached fix ends the search at once, whatever its age; no fresh update is requested.
        Location last = locationManager.getLastKnownLocation(provider);
        if (last != null) {
            callback.onLocationResult(update(context, last));
            return;
        }
        listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Unregisters before reporting, so the callback can start a new search without
                // this step later removing the new listener.
                stopLocation(activity);
                callback.onLocationResult(update(context, location));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        // Delivered on the main looper, so onLocationChanged and the geocoding in update run on
        // the main thread.
        locationManager.requestSingleUpdate(provider, listener, Looper.getMainLooper());
    }

    /** Stops a search that is still running; its callback is not called. */
    public void stopLocation(Context context) {
        if (locationManager != null && listener != null) {
            locationManager.removeUpdates(listener);
        }
        listener = null;
    }

    private static String pickProvider(LocationManager manager) {
        // Network is tried first and GPS second; with both enabled, NETWORK_PROVIDER is chosen.
        if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return LocationManager.NETWORK_PROVIDER;
        }
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return LocationManager.GPS_PROVIDER;
        }
        return null;
    }

    private Address update(Context context, Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        Address address = null;
        try {
            // Asks for at most one result; an IOException (service unreachable) or
            // IllegalArgumentException (out-of-range coordinates) counts as no address.
            List<Address> list = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (list != null && !list.isEmpty()) {
                address = list.get(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            address = null;
        }
        if (address == null) {
            lastAddress = null;
            return null;
        }
        // The address gets the exact coordinates that were looked up, replacing whatever position
        // the geocoder attached.
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        lastAddress = address;
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The first line of the last address found, or null. */
    public String getAddress() {
        return lastAddress == null ? null : lastAddress.getAddressLine(0);
    }

    public String getProvince() {
        return lastAddress == null ? null : lastAddress.getAdminArea();
    }

    public String getCity() {
        return lastAddress == null ? null : lastAddress.getLocality();
    }

    /** The district. */
    public String getArea() {
        // Reads the same sub-locality field as getSubLocality, so both return the same value.
        return lastAddress == null ? null : lastAddress.getSubLocality();
    }

    public String getSubLocality() {
        return lastAddress == null ? null : lastAddress.getSubLocality();
    }

    public String getStreet() {
        return lastAddress == null ? null : lastAddress.getThoroughfare();
    }
}
