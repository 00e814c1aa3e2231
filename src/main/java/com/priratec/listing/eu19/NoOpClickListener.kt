/*
 * One shared click listener that ignores every click, for views that need a listener.
 */
package com.priratec.listing.eu19

import android.view.View

/**
 * 空的点击监听器
 */
object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}
}
