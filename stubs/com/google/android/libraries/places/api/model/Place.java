package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in (see PlacesClient): a place and its point. */
public final class Place {
    /**
     * Field holds only LAT_LNG, unlike the SDK's much longer enum.
     */
    public enum Field { LAT_LNG }

    private final String id;
    private final LatLng latLng;

    public Place(String id, LatLng latLng) {
        this.id = id;
        this.latLng = latLng;
    }

    public String getId() {
        return id;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
