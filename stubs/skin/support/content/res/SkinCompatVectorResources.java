// Stand-in for skin-support's SkinCompatVectorResources (the library is not
// served): getDrawableCompat(context, id) gives a drawable (vectors too) for the current skin, which
// here is always the app's own resources.
package skin.support.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class SkinCompatVectorResources {
    private SkinCompatVectorResources() {
    }

    public static Drawable getDrawableCompat(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
