// Stand-in for the device's geocoding service behind android.location.Geocoder (a network service of the
// phone's location provider, not on this machine; Robolectric's own shadow answers nothing). Reverse
// geocoding gives the nearest of a few places around Kuwait City within 25 km, or nothing farther away.
// Registered for every Robolectric run in src/test/resources/robolectric.properties.
package com.cyrilin.hi5.dev;

import android.location.Address;
import android.location.Geocoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Geocoder.class)
public class StubGeocoder {
  // {latitude, longitude}, then street line, locality, admin area
  private static final double[][] POINTS = {
    {29.3759, 47.9774}, {29.3897, 48.0036}, {29.3707, 47.9871}, {29.3033, 47.9373}, {29.3360, 48.0760},
  };
  private static final String[][] NAMES = {
    {"Fahad Al-Salem St, Qibla", "Kuwait City", "Al Asimah"},
    {"Arabian Gulf St, Dasman", "Kuwait City", "Al Asimah"},
    {"Al Shuhada St, Sharq", "Kuwait City", "Al Asimah"},
    {"Sheikh Zayed Rd, Al Rai", "Al Rai", "Al Farwaniyah"},
    {"Salem Al Mubarak St, Salmiya", "Salmiya", "Hawalli"},
  };

  @Implementation
  protected static boolean isPresent() {
    return true;
  }

  @Implementation
  protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
    int best = -1;
    double bestKm = 25;
    for (int i = 0; i < POINTS.length; i++) {
      double dy = (POINTS[i][0] - latitude) * 111.0;
      double dx = (POINTS[i][1] - longitude) * 111.0 * Math.cos(Math.toRadians(latitude));
      double km = Math.hypot(dx, dy);
      if (km < bestKm) {
        bestKm = km;
        best = i;
      }
    }
    if (best < 0 || maxResults < 1) return Collections.emptyList();
    Address a = new Address(Locale.getDefault());
    a.setAddressLine(0, NAMES[best][0] + ", " + NAMES[best][1] + ", Kuwait");
    a.setThoroughfare(NAMES[best][0].split(",")[0]);
    a.setLocality(NAMES[best][1]);
    a.setAdminArea(NAMES[best][2]);
    a.setCountryName("Kuwait");
    a.setCountryCode("KW");
    a.setLatitude(latitude);
    a.setLongitude(longitude);
    List<Address> out = new ArrayList<>();
    out.add(a);
    return out;
  }

  @Implementation
  protected void getFromLocation(double latitude, double longitude, int maxResults, Geocoder.GeocodeListener listener) {
    listener.onGeocode(getFromLocation(latitude, longitude, maxResults));
  }
}
