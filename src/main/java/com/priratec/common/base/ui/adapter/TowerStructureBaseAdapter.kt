/*
 * Keeps several horizontal lists scrolling in step. Each list passed to bindRecyclerView joins a
 * shared set, and a touch on any list stops the fling of every list. A scroll in one list is
 * copied to all of them. The last first-visible position and its right edge are stored, so a list
 * bound later, such as a recycled row, opens at the same place. Every bound list must use a
 * LinearLayoutManager.
 */
package com.priratec.common.base.ui.adapter

import android.annotation.SuppressLint
import android.view.MotionEvent
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class TowerStructureBaseAdapter<T> @JvmOverloads constructor(
    @LayoutRes layoutResId: Int,
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, BaseViewHolder>(layoutResId, data) {
    /**
     * A set, so binding the same view twice keeps only one entry.
     */
    private val recyclerViews = hashSetOf<RecyclerView>()
    /**
     * -1 means no scroll has happened yet, so bindRecyclerView skips restoring the position.
     */
    private var scrollPosition = -1
    private var scrollOffset = -1

    @SuppressLint("ClickableViewAccessibility")
    fun bindRecyclerView(recyclerView: RecyclerView) {
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setHasFixedSize(true)
        val layout = recyclerView.layoutManager as LinearLayoutManager?
        if (layout != null && scrollPosition >= 0 && scrollOffset >= 0) {
            // The stored position is the first visible item, so the next item is placed at that
            // item's right edge: if item 3 is first and its right edge is at 40, item 4 starts at
            // 40.
            layout.scrollToPositionWithOffset(scrollPosition + 1, scrollOffset)
        }

        recyclerViews.add(recyclerView)
        recyclerView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_POINTER_DOWN ->
                    recyclerViews.forEach { it.stopScroll() }
            }

            // Returning false leaves the event to the list's own touch handling, so it still
            // scrolls.
            false
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val position = layoutManager.findFirstVisibleItemPosition() //find current visible position
                // A list with no laid-out children returns here and copies nothing.
                val item = layoutManager.getChildAt(0) ?: return //get child of top
                val offset = layoutManager.getDecoratedRight(item) //find its offset

                // The list that scrolled is in the set too, so it is repositioned along with the
                // others.
                recyclerViews.forEach {
                    val lm = it.layoutManager as LinearLayoutManager?
                    if (lm != null) {
                        scrollPosition = position
                        scrollOffset = offset
                        lm.scrollToPositionWithOffset(scrollPosition + 1, offset)
                    }
                }
            }
        })
    }
}
