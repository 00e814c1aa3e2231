/*
 * A FlexboxLayoutManager whose constructors pass straight to the parent. Its generateLayoutParams
 * always returns the flexbox LayoutParams type, built from whatever params the RecyclerView
 * supplies.
 */
package com.priratec.common.utils

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

class MyFlexboxLayoutManager : FlexboxLayoutManager {
    constructor(context: Context) : super(context)

    /**
     * Each branch calls the same constructor name, but Kotlin's smart cast picks the most specific
     * LayoutParams overload for the checked type, RecyclerView or margin params, before the plain
     * ViewGroup one.
     */
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return when (lp) {
            is RecyclerView.LayoutParams -> {
                LayoutParams(lp)
            }
            is ViewGroup.MarginLayoutParams -> {
                LayoutParams(lp)
            }
            else -> {
                LayoutParams(lp)
            }
        }

    }

    constructor(context: Context, flexDirection: Int) : super(context, flexDirection)

    constructor(context: Context, flexDirection: Int, flexWrap: Int) : super(context, flexDirection, flexWrap)
}
