package com.priratec.properties.adapter

import android.view.MotionEvent
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

// Hands touches on the nested list over to the row view
class UnitTouchListener(val holder: BaseViewHolder) : View.OnTouchListener {
    /**
     * The row view's own touch handling decides whether the touch counts as consumed.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return holder.itemView.onTouchEvent(event)
    }
}
