// Stand-in for OnMapReadyCallback of play-services-maps (the map renderer needs Google Play services,
// not on this machine): told when SupportMapFragment's map can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
