// Stand-in for VoiceWaveView (me.xfans.lib.voicewaveview), the recording wave of the chat screen,
// which no registry serves: a plain view under the name the chat layout and its binding use.
package me.xfans.lib.voicewaveview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class VoiceWaveView extends View {
    public VoiceWaveView(Context context) {
        super(context);
    }

    public VoiceWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
