// Stand-in for the Baidu map SDK's MapView (com.baidu.mapapi.map), which is not served from Maven
// Central: a plain container the location screens' bindings can hold; it shows no map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
