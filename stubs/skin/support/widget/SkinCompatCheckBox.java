// Stand-in for skin-support's SkinCompatCheckBox (the library is not served): a AppCompatCheckBox whose background
// follows the current skin.
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * In this stub only the background is reskinned; the library's check box also reskins its button
 * drawable and text colour.
 */
public class SkinCompatCheckBox extends androidx.appcompat.widget.AppCompatCheckBox implements SkinCompatSupportable {
    private final SkinCompatBackgroundHelper mBackgroundTintHelper;

    public SkinCompatCheckBox(Context context) {
        this(context, null);
    }

    public SkinCompatCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.checkboxStyle);
    }

    public SkinCompatCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackgroundTintHelper = new SkinCompatBackgroundHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);
        skin.support.SkinCompatManager.getInstance().addObserver(this);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public void applySkin() {
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.applySkin();
        }
    }
}
