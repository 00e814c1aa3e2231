// Stand-in for DKVideoPlayer's VideoViewManager under its shrunk name (the library is not served):
// holds the players' global settings. k(config) = setConfig; getConfig() gives them back, or the
// defaults (Android's MediaPlayer) when none were set.
package i.j.b.e;

public class h_2 {
    private static g_2 sConfig;

    private h_2() {
    }

    public static synchronized void k(g_2 config) {
        sConfig = config;
    }

    public static synchronized g_2 getConfig() {
        if (sConfig == null) {
            sConfig = g_2.a().p(c.b()).j();
        }
        return sConfig;
    }
}
