/*
 * An image view that takes part in skin switching. At construction, one helper reads the
 * background skin attributes and another reads the image skin attributes, and applySkin asks both
 * to reapply them. setBackgroundResource does the normal work and then reports the id to the
 * background helper. setImageResource hands its id only to the image helper and never calls super.
 * setImageDrawableOnly clears the tint, turns image skinning off and sets the drawable directly.
 */
package com.priratec.common.skin

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import skin.support.widget.SkinCompatBackgroundHelper
import skin.support.widget.SkinCompatSupportable

class CustomSkinCompatImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), SkinCompatSupportable {

    /**
     * If a superclass constructor calls an overridden method, that call runs before the init
     * block, while both helpers are still null; the safe calls cover that case.
     */
    private val skinHelper: SkinCompatBackgroundHelper?
    private val imageHelper: app.skin.compat.SkinImageViewHelper?

    override fun applySkin() {
        skinHelper?.applySkin()
        imageHelper?.applySkin()
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        skinHelper?.onSetBackgroundResource(resId)
    }

    fun setImageDrawableOnly(drawable: Drawable?) {
        // Clearing the tint list lets the given drawable show in its own colours.
        ImageViewCompat.setImageTintList(this, null)
        imageHelper?.setSkinDisabled(true)
        super.setImageDrawable(drawable)
    }

    override fun setImageResource(@DrawableRes resId: Int) {
        // Turns back on the skinning that setImageDrawableOnly may have turned off, before the new
        // id is passed on.
        imageHelper?.setSkinDisabled(false)
        imageHelper?.setDrawableResId(resId)
    }

    fun setSkinTintColor(@DrawableRes resId: Int) {
        imageHelper?.applyTint(resId)
    }

    init {
        skinHelper = SkinCompatBackgroundHelper(this)
        skinHelper?.loadFromAttributes(attrs, defStyleAttr)
        imageHelper = app.skin.compat.SkinImageViewHelper(this)
        imageHelper?.loadAttributes(attrs, defStyleAttr)
    }
}
