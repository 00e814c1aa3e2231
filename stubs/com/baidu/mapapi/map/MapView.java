// Stand-in for the Baidu map SDK's MapView (com.baidu.mapapi.map), which is not served from Maven
// Central: it draws no map tiles, only a plain ground with each marker added to its BaiduMap as a
// pin at the centre (the point the map was moved to) and the marker's coordinates under it.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setMinimumHeight((int) (240 * getResources().getDisplayMetrics().density));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.markers.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xE8, 0xEE, 0xE0));
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(13 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        LatLng centre = map.mapStatus != null ? map.mapStatus.target : null;
        for (MarkerOptions marker : map.markers) {
            LatLng p = marker.position;
            if (p == null) continue;
            // The map is centred on its status target; markers elsewhere sit off by their offset.
            float x = getWidth() / 2f, y = getHeight() / 2f;
            if (centre != null) {
                float scale = (float) Math.pow(2, map.mapStatus.zoom) * density;
                x += (float) (p.longitude - centre.longitude) * scale;
                y -= (float) (p.latitude - centre.latitude) * scale;
            }
            paint.setColor(Color.rgb(0xD3, 0x2F, 0x2F));
            canvas.drawCircle(x, y - 12 * density, 8 * density, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(String.format(Locale.US, "%.5f, %.5f", p.latitude, p.longitude), x, y + 12 * density, paint);
        }
    }
}
