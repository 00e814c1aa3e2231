// Stand-in for the Baidu map SDK's LatLng (com.baidu.mapapi.model), which is not served from Maven
// Central: a point of latitude and longitude that the property screens hand to the location page.
package com.baidu.mapapi.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LatLng && ((LatLng) o).latitude == latitude && ((LatLng) o).longitude == longitude;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        return "LatLng: latitude: " + latitude + ", longitude: " + longitude;
    }
}
