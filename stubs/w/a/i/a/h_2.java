// Stand-in for skin-support's SkinCompatVectorResources under its shrunk name (the library is not
// served): a(context, id) = getDrawableCompat, a drawable (vectors too) for the current skin, which
// here is always the app's own resources.
package w.a.i.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class h_2 {
    private h_2() {
    }

    public static Drawable a(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
