// Stand-in for DKPlayer's StandardVideoController (the library is not served): the controls laid
// over a video view; here the title bar that addDefaultControlComponent sets.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class StandardVideoController extends FrameLayout {
    private final TextView title;

    public StandardVideoController(Context context) {
        this(context, null);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /** The standard controls with the video's title; a live stream shows no progress (none here). */
    public void addDefaultControlComponent(String title, boolean isLive) {
        this.title.setText(title);
    }

    public CharSequence getTitle() {
        return title.getText();
    }
}
