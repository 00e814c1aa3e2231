// Stand-in for DKVideoPlayer's ExoMediaPlayerFactory (the library is not
// served): its players are Android's own MediaPlayer.
package com.dueeeke.videoplayer.exo;

import com.dueeeke.videoplayer.player.PlayerFactory;

public class ExoMediaPlayerFactory extends PlayerFactory {
    public static ExoMediaPlayerFactory create() {
        return new ExoMediaPlayerFactory();
    }
}
