/*
 * Keeps one location follower at a time in a static field. init stops the previous one's updates
 * before making a new one, so repeated calls never stack listeners. start needs fine-location
 * permission. It hands over the last passive fix at once and then asks for passive updates on the
 * main thread. Each fix goes to the application context only when that context implements
 * ThirdPartyAnalyticsInterface.
 */
package com.belravel.nba.mobile.geofence;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.belravel.common.android.analytics.ThirdPartyAnalyticsInterface;
import com.belravel.common.android.util.DLog;

/**
 * Follows the device's location once the user has allowed it and hands each fix to the
 * application (ThirdPartyAnalyticsInterface.setLocation). Without the permission it does nothing;
 * init runs again after the permission is granted.
 */
public class GeofenceManager implements LocationListener {

    /**
     * At least a minute (60 000 ms) and 100 metres between updates, passed as
     * requestLocationUpdates' minimum time and distance.
     */
    private static final long MIN_TIME_MS = 60_000;
    private static final float MIN_DISTANCE_M = 100f;

    /**
     * The single live follower, replaced by each init call.
     */
    private static GeofenceManager instance;

    private final Context context;

    private GeofenceManager(Context context) {
        this.context = context;
    }

    /** start: begin following the location now (if allowed). */
    public static void init(Context context, boolean start) {
        if (instance != null) {
            instance.stop();
        }
        // Keeps the application context, so no activity is held, and the instanceof test in
        // onLocationChanged checks the Application.
        instance = new GeofenceManager(context.getApplicationContext());
        // With start false the new instance gets no fixes until init is called again with true,
        // since start is only reached from init.
        if (start) {
            instance.start();
        }
    }

    @SuppressLint("MissingPermission")
    private void start() {
        // Only fine location is checked, so a user who granted coarse location alone is not
        // followed.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            DLog.v("Geofence", "No location permission; not following the location");
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        // Passes the cached fix at once so the application has a location before the first update;
        // it is null when the device has none.
        Location last = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
        if (last != null) {
            onLocationChanged(last);
        }
        // The passive provider only receives fixes that other requests obtain, so this does not
        // turn on GPS itself; callbacks run on the main looper.
        locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, MIN_TIME_MS, MIN_DISTANCE_M, this, Looper.getMainLooper());
    }

    private void stop() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // When the application class does not implement the interface, the fix is dropped.
        if (context instanceof ThirdPartyAnalyticsInterface) {
            ((ThirdPartyAnalyticsInterface) context).setLocation(location);
        }
    }

    /**
     * Provider status and enable or disable events are not acted on; only fixes matter here.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
