// Stand-in for skin-support's SkinCompatResources under its shrunk name (the library is not served):
// resolves a colour for the current skin. Skin packages can't be opened here, so every skin resolves
// to the app's own resources. c(context, id) = getColor, e(context, id) = getColorStateList.
package w.a.i.a;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

public final class d {
    private d() {
    }

    public static int c(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static ColorStateList e(Context context, int resId) {
        return ContextCompat.getColorStateList(context, resId);
    }
}
