// Stand-in for skin-support's SkinCompatManager (the library is not served): the manager itself is
// w.a.c (the name the app's other callers use); L(application) = init.
package skin.support;

import android.app.Application;

public class SkinCompatManager extends w.a.c {
    public static w.a.c L(Application application) {
        return init(application);
    }
}
