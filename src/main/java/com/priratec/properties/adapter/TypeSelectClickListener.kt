/*
 * Handles clicks on a car park row's type field. It opens a bottom single-select dialog over the
 * adapter's types, with the row's current text passed in. On a pick, it sets the bean's type,
 * redraws that row and reports a "changeType" change through the adapter.
 */
package com.priratec.properties.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.bean.ItemCarParkBean
import com.priratec.common.view.BottomSelectSignDialog

class TypeSelectClickListener(
    private val adapter: CarParksAdapter,
    private val holder: BaseViewHolder,
    private val textView: AppCompatTextView,
    private val bean: ItemCarParkBean
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The position is captured when the dialog opens, so the pick applies to the clicked row's
        // position.
        val layoutPosition = holder.layoutPosition
        BottomSelectSignDialog(
            adapter.types.toTypedArray(),
            textView.text.toString()
        ) { pos ->
            val type = adapter.types[pos]
            bean.type = type
            adapter.notifyItemChanged(layoutPosition)
            adapter.reportChange(adapter.data, "changeType", layoutPosition, type)
        }.show(
            (adapter.context as FragmentActivity).supportFragmentManager, "showSelectSingleDialog"
        )
    }

}
