package com.priratec.common.skin

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import com.google.android.material.tabs.TabLayout
import w.a.p.a
import skin.support.widget.SkinCompatSupportable

class CustomSkinCompatTablayoutView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr), SkinCompatSupportable {

    private val skinHelper: a?
    override fun applySkin() {
        skinHelper?.a()
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        skinHelper?.d(resId)
    }

    /**
     * The helper is assigned after TabLayout's constructor, so calls made during it see null and
     * are skipped.
     */
    init {
        skinHelper = a(this)
        skinHelper?.c(attrs, defStyleAttr)
    }
}
