// Stand-in for skin-support's SkinCardViewInflater (card views keep their own look here; the library is not served): makes the
// skinnable view for the tag names it handles.
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;

public class SkinCardViewInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        switch (name) {
            case "androidx.cardview.widget.CardView":
                return new androidx.cardview.widget.CardView(context, attrs);
            default:
                return null;
        }
    }
}
