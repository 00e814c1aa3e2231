// Stand-in for DKVideoPlayer's AndroidMediaPlayerFactory (the library is not
// served): its players are Android's own MediaPlayer.
package com.dueeeke.videoplayer.player;

public class AndroidMediaPlayerFactory extends PlayerFactory {
    public static AndroidMediaPlayerFactory create() {
        return new AndroidMediaPlayerFactory();
    }
}
