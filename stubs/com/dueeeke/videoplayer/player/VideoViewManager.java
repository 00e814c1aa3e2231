// Stand-in for DKVideoPlayer's VideoViewManager (the library is not served):
// holds the players' global settings. setConfig(config) sets them; getConfig() gives them back, or the
// defaults (Android's MediaPlayer) when none were set.
package com.dueeeke.videoplayer.player;

public class VideoViewManager {
    private static VideoViewConfig sConfig;

    private VideoViewManager() {
    }

    public static synchronized void setConfig(VideoViewConfig config) {
        sConfig = config;
    }

    public static synchronized VideoViewConfig getConfig() {
        if (sConfig == null) {
            sConfig = VideoViewConfig.newBuilder().setPlayerFactory(AndroidMediaPlayerFactory.create()).build();
        }
        return sConfig;
    }
}
