package com.cyrilin.hi5.utils.location;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.cyrilin.hi5.utils.globalInterfaces.OnLocationFound;

/**
 * Reports the device position to an OnLocationFound: getLocation() registers for updates from the
 * GPS and network providers that are on and reports the last known position at once, if there is
 * one; every later fix is reported too, until the activity is destroyed. Written in Java so Kotlin
 * callers can use both getLocation() and the property form, location.
 */
public class GPSTracker implements LocationListener {

    // At most one update a minute, and only after a move of 10 metres.
    private static final long MIN_TIME_BW_UPDATES = 60_000L;
    private static final float MIN_DISTANCE_CHANGE_FOR_UPDATES = 10f;

    private final LocationManager locationManager;
    private final OnLocationFound onLocationFound;
    private Location location;

    public GPSTracker(Activity activity, OnLocationFound onLocationFound) {
        this.locationManager = (LocationManager) activity.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        this.onLocationFound = onLocationFound;
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(@NonNull Activity a, Bundle b) { }
            @Override public void onActivityStarted(@NonNull Activity a) { }
            @Override public void onActivityResumed(@NonNull Activity a) { }
            @Override public void onActivityPaused(@NonNull Activity a) { }
            @Override public void onActivityStopped(@NonNull Activity a) { }
            @Override public void onActivitySaveInstanceState(@NonNull Activity a, @NonNull Bundle b) { }
            @Override public void onActivityDestroyed(@NonNull Activity a) {
                if (a != activity) return;
                locationManager.removeUpdates(GPSTracker.this);
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        });
    }

    /**
     * Returns the last known position (GPS preferred over network), or null when there is none
     * or the location permission is missing.
     */
    public Location getLocation() {
        try {
            for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
                if (!locationManager.isProviderEnabled(provider)) continue;
                locationManager.requestLocationUpdates(provider, MIN_TIME_BW_UPDATES,
                        MIN_DISTANCE_CHANGE_FOR_UPDATES, this, Looper.getMainLooper());
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null) location = last;
            }
        } catch (SecurityException e) {
            return null;
        }
        if (location != null) {
            onLocationFound.locationFound(location.getLatitude(), location.getLongitude());
        }
        return location;
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        this.location = location;
        onLocationFound.locationFound(location.getLatitude(), location.getLongitude());
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
    }
}
