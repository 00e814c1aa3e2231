// Stand-in for skin-support's SkinLayoutInflater (the library is not served): makes the skinnable
// view for a tag name, or returns null for names it does not handle.
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface SkinLayoutInflater {
    View createView(Context context, String name, AttributeSet attrs);
}
