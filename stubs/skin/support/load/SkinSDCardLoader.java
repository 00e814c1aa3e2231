package skin.support.load;

import android.content.Context;

/**
 * Stand-in for skin-support's loader of skin packages kept on storage (the library is not served):
 * a subclass names where a skin file lies and its loader type.
 */
public abstract class SkinSDCardLoader {
    protected abstract String getSkinPath(Context context, String skinName);

    public abstract int getType();
}
