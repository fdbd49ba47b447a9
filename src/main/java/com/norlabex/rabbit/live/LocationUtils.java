/*
 * Gives the process one shared instance, built from the first caller's application context.
 * showLocation checks location permission first, then asks every enabled provider for its last fix
 * and keeps the newest one. It never starts location updates, so it returns only fixes the system
 * already has.
 */
package com.norlabex.rabbit.live;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;

/**
 * Reads the device's last known position for the live room; null when there is none or location
 * permission is not granted.
 */
public class LocationUtils {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile LocationUtils sInstance;
    private final Context mContext;

    private LocationUtils(Context context) {
        // Keeps the application context rather than the activity, so the long-lived singleton does
        // not hold on to the activity.
        mContext = context.getApplicationContext();
    }

    public static LocationUtils getInstance(Activity activity) {
        if (sInstance == null) {
            synchronized (LocationUtils.class) {
                if (sInstance == null) {
                    sInstance = new LocationUtils(activity);
                }
            }
        }
        return sInstance;
    }

    public Location showLocation() {
        // Returns null only when neither fine nor coarse permission is granted; either one is
        // enough to go on.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                // Keeps the newest fix by time: with gps at time 1000 and network at time 5000,
                // the network fix wins.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }
}
