/*
 * A tab layout that takes part in skin switching through one background helper. The helper reads
 * the skin attributes at construction and is told of each id passed to setBackgroundResource after
 * the normal call. It reapplies the background whenever applySkin runs.
 */
package com.priratec.common.skin

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import com.google.android.material.tabs.TabLayout
import skin.support.widget.SkinCompatBackgroundHelper
import skin.support.widget.SkinCompatSupportable

class CustomSkinCompatTablayoutView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr), SkinCompatSupportable {

    private val skinHelper: SkinCompatBackgroundHelper?
    override fun applySkin() {
        skinHelper?.applySkin()
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        skinHelper?.onSetBackgroundResource(resId)
    }

    /**
     * Runs after the superclass constructor, so the helper is still null during any override that
     * constructor calls.
     */
    init {
        skinHelper = SkinCompatBackgroundHelper(this)
        skinHelper?.loadFromAttributes(attrs, defStyleAttr)
    }
}
