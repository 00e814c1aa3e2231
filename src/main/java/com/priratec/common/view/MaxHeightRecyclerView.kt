/*
 * A RecyclerView that can cap its own height using a maxHeight layout attribute, which is read
 * once when the view is inflated.
 */
package com.priratec.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.priratec.common.R

class MaxHeightRecyclerView : RecyclerView {

    /**
     * When built from code, no attributes are read, so maxHeight stays 0 and measuring is never
     * capped.
     */
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        readAttributes(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val attrArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView)
        // getLayoutDimension keeps the current 0 when the attribute is absent. match_parent or
        // wrap_content give negative values, which also leave the height uncapped.
        maxHeight = attrArray.getLayoutDimension(
            R.styleable.MaxHeightRecyclerView_maxHeight,
            maxHeight
        )
        attrArray.recycle()
    }

    private var maxHeight = 0
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Caps the measured height at maxHeight when one is set
        var heightSpecPlus = heightSpec
        if (maxHeight > 0) {
            // The parent's heightSpec is replaced outright.
            heightSpecPlus = MeasureSpec
                .makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthSpec, heightSpecPlus)
    }
}
