// Stand-in for skin-support's SkinAppCompatViewInflater (the library is not served): makes the
// skinnable view for the tag names it handles.
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;

public class SkinAppCompatViewInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        switch (name) {
            case "TextView":
                return new skin.support.widget.SkinCompatTextView(context, attrs);
            case "ImageView":
                return new skin.support.widget.SkinCompatImageView(context, attrs);
            case "CheckBox":
                return new skin.support.widget.SkinCompatCheckBox(context, attrs);
            case "LinearLayout":
                return new skin.support.widget.SkinCompatLinearLayout(context, attrs);
            case "RelativeLayout":
                return new skin.support.widget.SkinCompatRelativeLayout(context, attrs);
            case "View":
                return new skin.support.widget.SkinCompatView(context, attrs);
            // Skin-support also makes skinnable Buttons, EditTexts and more; here every other tag
            // gives null.
            default:
                return null;
        }
    }
}
