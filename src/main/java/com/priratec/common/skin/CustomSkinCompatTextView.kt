/*
 * A text view that takes part in skin switching. At construction, a background helper and a text
 * helper each read their skin attributes from the layout. applySkin has both reapply them,
 * background first. setSkinTextColorColor passes a resource id straight to the text helper, and
 * the view itself does nothing else with it.
 */
package com.priratec.common.skin

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import skin.support.widget.SkinCompatBackgroundHelper
import skin.support.widget.SkinCompatSupportable

class CustomSkinCompatTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), SkinCompatSupportable {

    private val skinHelper: SkinCompatBackgroundHelper?
    private val textHelper: app.skin.compat.SkinTextViewHelper?
    override fun applySkin() {
        skinHelper?.applySkin()
        textHelper?.applySkin()
    }

    fun setSkinTextColorColor(@DrawableRes resId: Int) {
        textHelper?.setTextColorResId(resId)
    }

    init {
        skinHelper = SkinCompatBackgroundHelper(this)
        skinHelper?.loadFromAttributes(attrs, defStyleAttr)
        textHelper = app.skin.compat.SkinTextViewHelper(this)
        textHelper?.loadAttributes(attrs, defStyleAttr)
    }
}
