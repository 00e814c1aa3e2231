// Stand-in for skin-support's SkinAppCompatDelegateImpl (the library is not served): the activity's
// AppCompat delegate, one per activity, made by AppCompat itself.
package androidx.appcompat.app;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

public class SkinAppCompatDelegateImpl {
    private static final Map<Activity, AppCompatDelegate> sDelegateMap = new WeakHashMap<>();

    private SkinAppCompatDelegateImpl() {
    }

    public static AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        AppCompatDelegate delegate = sDelegateMap.get(activity);
        if (delegate == null) {
            delegate = AppCompatDelegate.create(activity, callback);
            sDelegateMap.put(activity, delegate);
        }
        return delegate;
    }
}
