// Stand-in for skin-support's SkinCompatHelper (the library is not served): applySkin() sets the
// skin again; checkResourceId(id) drops ids of Android's own resources (they
// are never skinned) and 0.
package skin.support.widget;

public abstract class SkinCompatHelper {
    public static final int INVALID_ID = 0;

    public static int checkResourceId(int resId) {
        if (resId == 0 || (resId >>> 24) == 0x01) {
            return INVALID_ID;
        }
        return resId;
    }

    public abstract void applySkin();
}
