/*
 * Turns a finger lift on a view into a click on the holder's row.
 */
package com.priratec.properties.adapter

import android.view.MotionEvent
import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TouchClickListener(val holder: BaseViewHolder) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {

            holder.itemView.performClick()


        }
        // Returning false leaves the touch for the view itself.
        return false;

    }
}
