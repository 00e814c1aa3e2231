/*
 * Holds one fetched place and is built here with a public constructor, whereas the Places SDK's
 * class is abstract and made through newInstance.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

/** Stand-in (see PlacesClient): a fetched place. */
public final class FetchPlaceResponse {
    private final Place place;

    public FetchPlaceResponse(Place place) {
        this.place = place;
    }

    public Place getPlace() {
        return place;
    }
}
