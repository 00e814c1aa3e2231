/*
 * Drives an ItemTouchHelper so that a long press drags an item up or down to reorder it, while a
 * sideways swipe scrolls the item view horizontally to uncover a delete button instead of
 * dismissing the row. getMovementFlags reads the button's width into maxScrollX and binds its
 * click to the adapter's dismiss callback. onChildDraw then turns each swipe offset into a
 * scrollTo call, and clearView clamps the result back into the range 0..maxScrollX. The swipe
 * threshold and escape velocity are set so high that the helper keeps treating the motion as an
 * open swipe rather than dismissing the row.
 */
package com.priratec.opportunities.adapter

import android.graphics.Canvas
import android.widget.LinearLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import opportunities.callback.ItemMoveListener
import com.priratec.opportunities.R
import kotlin.math.max

/*
* Lets items be dragged up and down, and swiped sideways to reveal a delete button.
*/
class MyItemTouchHelperCallback(val mAdapter: ItemMoveListener) :
    ItemTouchHelper.Callback() {
    // Width of the delete button: the furthest an item may be scrolled open
    private var maxScrollX = 0
    /**
     * Scroll offset captured when a swipe's dX truncates to 0. It is added to -dX while the finger
     * moves, so an item that is already partly open keeps moving from where it was.
     */
    private var startScrollX = 0
    /**
     * Scroll offset and dX on the first frame after the finger lifts. They are used to scale the
     * scroll back in proportion while the helper animates dX toward 0.
     */
    private var releaseScrollX = 0
    private var releaseDx = 0f
    /**
     * Set when a swipe starts and cleared on the first inactive frame, so the release values are
     * captured only once per gesture.
     */
    private var releasePending = false

    /**
     * Snaps the scroll into 0..maxScrollX after the interaction ends. With maxScrollX 200, a
     * scrollX of 260 becomes 200 and a scrollX of -30 becomes 0.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (viewHolder.itemView.scrollX > maxScrollX) {
            viewHolder.itemView.scrollTo(maxScrollX, 0)
        } else if (viewHolder.itemView.scrollX < 0) {
            viewHolder.itemView.scrollTo(0, 0)
        }
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Runs each time the helper asks for flags, rebinding the button click. maxScrollX is one
        // field shared by all items, so it holds the width from the last holder asked.
        maxScrollX = bindDeleteButton(viewHolder)
        return makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN,
            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        )
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        mAdapter.onItemMoved(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) =
        mAdapter.onItemDismissed(viewHolder.adapterPosition)

    override fun isItemViewSwipeEnabled() = true
    override fun isLongPressDragEnabled() = true
    /**
     * A fraction of the view width that the swipe cannot reach, so the row is never dismissed by
     * swipe distance.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder) = Int.MAX_VALUE.toFloat()
    override fun getSwipeEscapeVelocity(defaultValue: Float) = Int.MAX_VALUE.toFloat()

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // A left swipe gives a negative dX, so scrolling to startScrollX - dX moves the
            // content left. For example, starting at 0 with dX = -120.6, the view scrolls to 120
            // and shows the button on the right.
            val tolerantDx = dX.toInt()
            if (tolerantDx == 0) {
                startScrollX = viewHolder.itemView.scrollX
                releasePending = true
            }
            if (isCurrentlyActive) {
                viewHolder.itemView.scrollTo(startScrollX + -tolerantDx, 0)
            } else {
                if (releasePending) {
                    releasePending = false
                    releaseScrollX = viewHolder.itemView.scrollX
                    releaseDx = dX
                }
                // At or past the button width, the item stays open: with maxScrollX 200, start 0
                // and dX easing from -230 toward 0, the scroll goes 230 and then holds at 200.
                // Below that width, it shrinks in proportion: release at scroll 90 with dX -90
                // gives 45 when dX is -45, and 0 when dX is 0.
                if (viewHolder.itemView.scrollX >= maxScrollX) {
                    viewHolder.itemView.scrollTo(max(startScrollX + -tolerantDx, maxScrollX), 0)
                } else {
                    viewHolder.itemView.scrollTo((releaseScrollX * dX / releaseDx).toInt(), 0)
                }
            }
        } else {
            // Drags and other states use the default translation drawing.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    /**
     * Rebinds the button to dismiss the holder's current adapter position. It returns the width
     * set in the button's layout params, not its measured width.
     */
    private fun bindDeleteButton(viewHolder: RecyclerView.ViewHolder): Int {
        viewHolder.itemView.apply {
            findViewById<LinearLayout>(R.id.ll_delete).setOnClickListener {
                mAdapter.onItemDismissed(viewHolder.adapterPosition)
            }
        }

        return viewHolder.itemView.run {
            findViewById<LinearLayout>(R.id.ll_delete).layoutParams.width
        }
    }
}
