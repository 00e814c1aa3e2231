/*
 * Binds DefaultFilterRow items into multi-select checkbox rows in which every row is selectable. A
 * row is ticked when its id matches an entry in defaultSelection. Tapping the card flips the
 * checkbox and reports the new state to the listener, without rebinding the other rows.
 */
package com.priratec.common.widget

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.db.DefaultFilterRow

class MetaPickListMultipleAdapter(
    var listener: MetaPickListMultipleItemListener,
    layoutResId: Int,
    data: List<DefaultFilterRow>?,
    private val defaultSelection: List<DefaultFilterRow>
) :
    BaseAdapter<DefaultFilterRow>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: DefaultFilterRow) {
        holder.setText(R.id.tv_roles_text, item.label)
        val checkBox:AppCompatCheckBox = holder.getView(R.id.cb_roles)
        val card:ConstraintLayout = holder.getView(R.id.card)
        // Recycled views may still carry the previous item's checked state
        checkBox.isChecked = false

        for (value in defaultSelection) {
            if (value.id == item.id) {
                checkBox.isChecked = true
                break
            }
        }

        // Each bind sets a fresh handler that captures this item, so a recycled card reports the
        // row it now shows.
        card.setOnClickListener {
            checkBox.isChecked = !checkBox.isChecked
            listener.onItemChecked(checkBox.isChecked, item)
        }

    }

    interface MetaPickListMultipleItemListener {
        fun onItemChecked(isChecked: Boolean, item: DefaultFilterRow)
    }
}
