// Stand-in for skin-support's SkinConstraintViewInflater (the library is not served): makes the
// skinnable view for the tag names it handles.
package skin.support.constraint.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;

public class SkinConstraintViewInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        switch (name) {
            case "androidx.constraintlayout.widget.ConstraintLayout":
                return new skin.support.constraint.SkinCompatConstraintLayout(context, attrs);
            default:
                return null;
        }
    }
}
