// Stand-in for the DKPlayer video view (com.dueeeke.videoplayer.player.VideoView), which no
// registry serves: a plain frame under the name the video preview layout and its binding use.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VideoView extends FrameLayout {
    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
