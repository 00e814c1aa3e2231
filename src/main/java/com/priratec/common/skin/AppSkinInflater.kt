package com.priratec.common.skin

import android.content.Context
import android.util.AttributeSet
import android.view.View
import skin.support.app.SkinLayoutInflater

/**
 * Makes the app's own skinnable views for the AppCompat text and image views, so they follow
 * the loaded skin; other names are left to the library's inflaters.
 */
class AppSkinInflater : SkinLayoutInflater {
    override fun createView(context: Context, name: String, attrs: AttributeSet?): View? {
        return when (name) {
            "androidx.appcompat.widget.AppCompatTextView" -> CustomSkinCompatTextView(context, attrs)
            "androidx.appcompat.widget.AppCompatImageView" -> CustomSkinCompatImageView(context, attrs)
            else -> null
        }
    }
}
