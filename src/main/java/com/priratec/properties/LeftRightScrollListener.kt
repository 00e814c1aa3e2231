/*
 * Copies one RecyclerView's scroll deltas onto targetView so the two lists move together.
 */
package com.priratec.properties

import androidx.recyclerview.widget.RecyclerView

class LeftRightScrollListener (private val targetView: RecyclerView) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Deltas are forwarded only while this list is actively scrolling, so scroll callbacks
        // that arrive while it is idle are not passed on.
        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) targetView.scrollBy(dx, dy)
    }
}
