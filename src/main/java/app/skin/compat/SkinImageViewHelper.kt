package app.skin.compat

import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import com.priratec.common.R
import skin.support.content.res.SkinCompatVectorResources

/**
 * Keeps a skinnable image view's drawable and tint resources and reapplies them through applySkin(); the
 * inherited applySkin() is the reapply entry point.
 */
internal class SkinImageViewHelper(
    private val imageView: AppCompatImageView
) : skin.support.widget.SkinCompatHelper() {
    private var drawableResId: Int = 0

    private var srcCompatResId: Int = 0

    private var tintResId: Int = 0

    private var skinDisabled: Boolean = false

    /**
     * Reapplies the stored drawable and then the tint. It does nothing while skinning is disabled,
     * and stops early when the resolved drawable id is 0, so the tint is then left as it was.
     */
    override fun applySkin() {
        if (skinDisabled) return

        // The resolved id is written back into the field, so later calls start from the resolved
        // value, not the attribute value.
        drawableResId = skin.support.widget.SkinCompatHelper.checkResourceId(drawableResId)
        if (drawableResId == 0) return

        // mutate() gives this view its own drawable state, so the tint set below does not spread
        // to other users of the same drawable.
        SkinCompatVectorResources.getDrawableCompat(imageView.context, drawableResId)?.let { drawable ->
            imageView.setImageDrawable(drawable.mutate())
        }

        // A tint id that cannot be resolved (for example 0, when no skinTint attribute was set)
        // must not undo the drawable already set, so the failure is swallowed.
        try {
            val tintList = skin.support.content.res.SkinCompatResources.getColorStateList(imageView.context, tintResId)
            ImageViewCompat.setImageTintList(imageView, tintList)
        } catch (e: Exception) {
            // 着色资源无效时忽略
        }
    }

    fun isSkinDisabled() = skinDisabled
    /**
     * Reads the resource ids from XML and applies them at once. The TypedArray is recycled in
     * finally even if a read throws; applySkin() runs only after recycling.
     */
    fun loadAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        var typedArray: TypedArray? = null
        try {
            typedArray = imageView.context.obtainStyledAttributes(
                attrs,
                R.styleable.CustomSkinCompatImageView,
                defStyleAttr,
                0
            )
            drawableResId = typedArray.getResourceId(
                R.styleable.CustomSkinCompatImageView_src,
                0
            )

            srcCompatResId = typedArray.getResourceId(
                R.styleable.CustomSkinCompatImageView_srcCompat,
                0
            )
            if (drawableResId == 0) drawableResId = srcCompatResId

            tintResId = typedArray.getResourceId(
                R.styleable.CustomSkinCompatImageView_skinTint,
                0
            )
        } finally {
            typedArray?.recycle()
        }
        applySkin()
    }

    fun setSkinDisabled(disabled: Boolean) {
        skinDisabled = disabled
    }

    /**
     * Stores the id and reapplies at once, so the new drawable also takes part in later reapplies.
     */
    fun setDrawableResId(resId: Int) {
        drawableResId = resId
        applySkin()
    }

    /**
     * Applies a tint directly, without checking skinDisabled and without storing the id, so a
     * later applySkin() sets the tint from tintResId again.
     */
    fun applyTint(@DrawableRes resId: Int) {
        val tintList = skin.support.content.res.SkinCompatResources.getColorStateList(imageView.context, resId)
        ImageViewCompat.setImageTintList(imageView, tintList)
    }
}
