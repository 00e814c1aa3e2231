// Stand-in for the DKPlayer video view (com.dueeeke.videoplayer.player.VideoView), which no
// registry serves: under the name the video preview layouts and their bindings use, it plays the
// address given with setUrl through Android's own video view (MediaPlayer), with the controller
// given laid over it.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class VideoView extends FrameLayout {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    private final android.widget.VideoView player;
    private View controller;
    private PlayerFactory playerFactory;
    private String url;
    private int state = STATE_IDLE;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        player = new android.widget.VideoView(context);
        addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        player.setOnCompletionListener(mp -> state = STATE_IDLE);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setPlayerFactory(PlayerFactory playerFactory) {
        this.playerFactory = playerFactory;
    }

    public PlayerFactory getPlayerFactory() {
        return playerFactory;
    }

    /** The controls shown over the picture; a new one replaces the old. */
    public void setVideoController(View controller) {
        if (this.controller != null) removeView(this.controller);
        this.controller = controller;
        if (controller != null) addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getVideoController() {
        return controller;
    }

    /** Starts the address given (from the start, or on from a pause). */
    public void start() {
        if (url == null || url.isEmpty()) return;
        if (state == STATE_IDLE) player.setVideoURI(Uri.parse(url));
        player.start();
        state = STATE_PLAYING;
    }

    public void pause() {
        if (state == STATE_PLAYING) {
            player.pause();
            state = STATE_PAUSED;
        }
    }

    /** Goes on after a pause. */
    public void resume() {
        if (state == STATE_PAUSED) {
            player.start();
            state = STATE_PLAYING;
        }
    }

    public void release() {
        player.stopPlayback();
        state = STATE_IDLE;
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public int getCurrentPlayState() {
        return state;
    }

    /** A back press the player takes itself (it has no full screen here): none. */
    public boolean onBackPressed() {
        return false;
    }
}
