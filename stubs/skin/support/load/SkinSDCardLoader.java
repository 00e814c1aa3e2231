package skin.support.load;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for skin-support's loader of skin packages kept on storage (the library is not served):
 * a subclass names where a skin file lies and its loader type.
 */
public abstract class SkinSDCardLoader {
    protected abstract String getSkinPath(Context context, String skinName);

    public abstract int getType();

    /** The path of the skin file skinName, or null when it is not there. */
    public String loadSkinInBackground(Context context, String skinName) {
        String path = getSkinPath(context, skinName);
        return path != null && new File(path).isFile() ? path : null;
    }
}
