package app.skin.compat

import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import com.priratec.common.R

/**
 * Keeps a text view's skin text colour resource and reapplies it through applySkin().
 */
internal class SkinTextViewHelper(
    private val imageView: AppCompatTextView
) : skin.support.widget.SkinCompatHelper() {
    private var textColorResId: Int = 0

    private var skinDisabled: Boolean = false

    /**
     * An id of 0 means no skinTextColor attribute was given, so the view's existing colour is left
     * alone.
     */
    override fun applySkin() {
        if (skinDisabled) return

        if (textColorResId != 0) {
            val color = skin.support.content.res.SkinCompatResources.getColor(imageView.context, textColorResId)
            imageView.setTextColor(color)
        }
    }

    fun isSkinDisabled() = skinDisabled
    /**
     * The TypedArray is always recycled, even when a read fails; the colour is applied only after
     * all attributes are read.
     */
    fun loadAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        var typedArray: TypedArray? = null
        try {
            typedArray = imageView.context.obtainStyledAttributes(
                attrs,
                R.styleable.CustomSkinCompatTextView,
                defStyleAttr,
                0
            )

            textColorResId = typedArray.getResourceId(
                R.styleable.CustomSkinCompatTextView_skinTextColor,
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
     * Sets the colour once without storing the id and without checking skinDisabled, so the next
     * applySkin() restores the colour from textColorResId.
     */
    fun setTextColorResId(@DrawableRes resId: Int) {
        val color = skin.support.content.res.SkinCompatResources.getColor(imageView.context, resId)
        imageView.setTextColor(color)
    }
}
