// Stand-in for the Baidu map SDK's BaiduMap (not served from Maven Central): the state of one
// MapView (the markers added and the status it was moved to); the view draws them.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    final List<MarkerOptions> markers = new ArrayList<>();
    MapStatus mapStatus;
    private final MapView view;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public Overlay addOverlay(OverlayOptions options) {
        if (options instanceof MarkerOptions) markers.add((MarkerOptions) options);
        view.invalidate();
        return new Overlay();
    }

    public void animateMapStatus(MapStatusUpdate update) {
        mapStatus = update.status;
        view.invalidate();
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }
}
