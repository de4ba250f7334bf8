// Stand-in for FusedLocationProviderClient of play-services-location (the fused location provider runs
// in Google Play services, not on this machine): the device's last location is the one given by the
// system property stub.location ("latitude,longitude"), else the last one the device's GPS or network
// provider knows, else 29.3759,47.9774 (Kuwait City). Like the real one it needs a location permission.
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {
    private static final String DEFAULT_LOCATION = "29.3759,47.9774";

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public Task<Location> getLastLocation() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission");
        }
        String given = System.getProperty("stub.location");
        if (given == null) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location known = manager == null ? null : manager.getLastKnownLocation(provider);
                if (known != null) {
                    return Tasks.forResult(known);
                }
            }
        }
        String[] latLng = (given != null ? given : DEFAULT_LOCATION).split(",");
        Location location = new Location("fused");
        location.setLatitude(Double.parseDouble(latLng[0].trim()));
        location.setLongitude(Double.parseDouble(latLng[1].trim()));
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        return Tasks.forResult(location);
    }
}
