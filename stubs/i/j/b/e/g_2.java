// Stand-in for DKVideoPlayer's VideoViewConfig under its shrunk name (the library is not served):
// the players' global settings. a() = newBuilder(); on its Builder p(factory) = setPlayerFactory,
// j() = build().
package i.j.b.e;

import com.dueeeke.videoplayer.player.PlayerFactory;

public class g_2 {
    public final PlayerFactory mPlayerFactory;

    private g_2(Builder builder) {
        mPlayerFactory = builder.mPlayerFactory;
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private PlayerFactory mPlayerFactory;

        public Builder p(PlayerFactory playerFactory) {
            mPlayerFactory = playerFactory;
            return this;
        }

        public g_2 j() {
            return new g_2(this);
        }
    }
}
