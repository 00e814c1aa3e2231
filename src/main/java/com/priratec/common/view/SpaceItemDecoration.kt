/*
 * Every item gets left, right and bottom space, but only the adapter's first item gets top space.
 * This keeps the gap between stacked rows single rather than doubled.
 */
package com.priratec.common.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView Item间隔
 * @property space Int
 */
internal class SpaceItemDecoration(
    /**
     * 间距
     */
    var space: Int
) : RecyclerView.ItemDecoration() {


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // The base implementation zeroes outRect, so items other than the first keep a top of 0.
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = space
        outRect.right = space
        outRect.bottom = space
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space
        }
    }


}
