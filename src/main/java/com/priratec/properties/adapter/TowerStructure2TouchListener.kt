package com.priratec.properties.adapter

import android.view.MotionEvent
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

// Hands touches on the nested list over to the row view
class TowerStructure2TouchListener(val holder: BaseViewHolder) : View.OnTouchListener {
    /**
     * The result of the row's own handling is returned as whether the touch was consumed.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return holder.itemView.onTouchEvent(event)
    }
}
