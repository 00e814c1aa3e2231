// Stand-in for the Baidu map SDK's SDKInitializer (com.baidu.mapapi), which is not served from Maven
// Central: remembers that the SDK was set up with the application and the coordinate type chosen;
// the map views here show no map.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context sContext;
    private static CoordType sCoordType = CoordType.BD09LL;

    private SDKInitializer() {
    }

    public static synchronized void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    public static synchronized boolean isInitialized() {
        return sContext != null;
    }

    public static synchronized void setCoordType(CoordType coordType) {
        if (sContext == null) {
            throw new IllegalStateException("SDKInitializer.initialize was not called");
        }
        sCoordType = coordType;
    }

    public static synchronized CoordType getCoordType() {
        return sCoordType;
    }
}
