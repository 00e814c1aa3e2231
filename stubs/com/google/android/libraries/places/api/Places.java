package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

/**
 * Stand-in for the Places SDK's entry point: Google's places service can't be had here. Its client
 * looks addresses up with Android's own Geocoder.
 */
public final class Places {
    private Places() {}

    public static void initialize(Context context, String apiKey) {}

    public static PlacesClient createClient(Context context) {
        return new PlacesClient(context);
    }
}
