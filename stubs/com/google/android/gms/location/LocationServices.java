package com.google.android.gms.location;

import android.app.Activity;

/**
 * Stand-in for Google's location services (a device service that can't be had here): the fused
 * client hands on to Android's LocationManager.
 */
public final class LocationServices {
    private LocationServices() {}

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
