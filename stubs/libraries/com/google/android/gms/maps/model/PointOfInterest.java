// Stand-in for PointOfInterest of play-services-maps (the map renderer needs Google Play services, not
// on this machine): a labelled place drawn on the map.
package com.google.android.gms.maps.model;

public final class PointOfInterest {
    public final LatLng latLng;
    public final String placeId;
    public final String name;

    public PointOfInterest(LatLng latLng, String placeId, String name) {
        this.latLng = latLng;
        this.placeId = placeId;
        this.name = name;
    }
}
