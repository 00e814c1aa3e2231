// Stand-in for DKVideoPlayer's PlayerFactory (com.dueeeke.videoplayer.player; the library is not
// served): makes the media player that a video view plays through. The factories here all hand on
// to Android's own MediaPlayer.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;

public abstract class PlayerFactory {
    public MediaPlayer createPlayer(Context context) {
        return new MediaPlayer();
    }
}
