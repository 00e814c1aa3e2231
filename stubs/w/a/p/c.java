// Stand-in for skin-support's SkinCompatHelper under its shrunk name (the library is not served):
// a() = applySkin(); b(id) = checkResourceId(id), which drops ids of Android's own resources (they
// are never skinned) and 0.
package w.a.p;

public abstract class c {
    public static final int INVALID_ID = 0;

    public static int b(int resId) {
        if (resId == 0 || (resId >>> 24) == 0x01) {
            return INVALID_ID;
        }
        return resId;
    }

    public abstract void a();
}
