// Stand-in for DKVideoPlayer's IjkPlayerFactory (the library is not
// served): its players are Android's own MediaPlayer.
package com.dueeeke.videoplayer.ijk;

import com.dueeeke.videoplayer.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory {
    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }
}
