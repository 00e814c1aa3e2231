/*
 * A linear layout that sets the top inset to 0 before fitting system windows, so no top padding is
 * added while the other sides still get theirs.
 */
package com.priratec.common.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat

class MyLinearlayout : LinearLayoutCompat {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun fitSystemWindows(insets: Rect?): Boolean {
        insets?.top = 0
        return super.fitSystemWindows(insets)
    }
}
