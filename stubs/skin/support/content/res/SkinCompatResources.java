// Stand-in for skin-support's SkinCompatResources (the library is not served):
// resolves a colour for the current skin. Skin packages can't be opened here, so every skin resolves
// to the app's own resources.
package skin.support.content.res;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

public final class SkinCompatResources {
    private SkinCompatResources() {
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return ContextCompat.getColorStateList(context, resId);
    }
}
