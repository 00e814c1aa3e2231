// Stand-in for skin-support's SkinMaterialViewInflater (material views keep their own look here; the library is not served): makes the
// skinnable view for the tag names it handles.
package skin.support.design.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;

public class SkinMaterialViewInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        switch (name) {
            case "com.google.android.material.tabs.TabLayout":
                return new com.priratec.common.skin.CustomSkinCompatTablayoutView(context, attrs);
            default:
                return null;
        }
    }
}
