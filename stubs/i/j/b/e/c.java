// Stand-in for DKVideoPlayer's AndroidMediaPlayerFactory (i.j.b.e.c) under its shrunk name (the library is not
// served): b() = create(); its players are Android's own MediaPlayer.
package i.j.b.e;

import com.dueeeke.videoplayer.player.PlayerFactory;

public class c extends PlayerFactory {
    public static c b() {
        return new c();
    }
}
