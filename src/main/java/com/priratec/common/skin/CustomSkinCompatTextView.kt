package com.priratec.common.skin

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import w.a.p.a
import skin.support.widget.SkinCompatSupportable

class CustomSkinCompatTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), SkinCompatSupportable {

    private val skinHelper: a?
    private val textHelper: app.skin.compat.SkinTextViewHelper?
    override fun applySkin() {
        skinHelper?.a()
        textHelper?.a()
    }

    fun setSkinTextColorColor(@DrawableRes resId: Int) {
        textHelper?.setTextColorResId(resId)
    }

    /**
     * Helpers are null until this block runs, so any override reached from the superclass
     * constructor must keep the null-safe calls.
     */
    init {
        skinHelper = a(this)
        skinHelper?.c(attrs, defStyleAttr)
        textHelper = app.skin.compat.SkinTextViewHelper(this)
        textHelper?.loadAttributes(attrs, defStyleAttr)
    }
}
