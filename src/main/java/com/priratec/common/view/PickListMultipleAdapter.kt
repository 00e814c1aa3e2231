/*
 * Binds PickListData rows with a checkbox that is checked when the row's id is in selectedIds. A
 * tap on the card toggles the box and tells the listener the new state and the id. The adapter
 * never changes selectedIds itself, so the count used for the limit only moves when the caller
 * edits the list it passed as default.
 */
package com.priratec.common.view

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.db.entities.PickListData

class PickListMultipleAdapter(
    var listener: SelectionListener,
    layoutResId:Int,
    data: MutableList<PickListData>?,
    default: MutableList<String>,
    maxLimit: Int? = 0,
    private val onLimitReached: () -> Unit = {}
) : BaseAdapter<PickListData>(layoutResId,data) {

    private var selectedIds: MutableList<String>? = null
    private var maxLimit: Int? = 0

    init {
        selectedIds = default
        this.maxLimit = maxLimit
    }
    override fun convert(holder: BaseViewHolder, item: PickListData) {
        holder.setText(R.id.tv_roles_text, item.valueC)

        val checkbox = holder.getView<AppCompatCheckBox>(R.id.cb_roles)
        val cardLayout = holder.getView<ConstraintLayout>(R.id.card)

        // Set checkbox state
        checkbox.isChecked = selectedIds?.contains(item.id) ?: false

        // Set click listener
        cardLayout.setOnClickListener {
            // A null maxLimit means no limit, and 0 counts as reached even with nothing selected.
            // With maxLimit 3 and 3 ids selected, a tap on an unchecked row calls onLimitReached,
            // while a checked row can still be unchecked.
            val reachedLimit = maxLimit != null && (selectedIds?.size ?: 0) >= maxLimit!!

            if (reachedLimit && !checkbox.isChecked) {
                onLimitReached.invoke()
            } else {
                checkbox.isChecked = !checkbox.isChecked
                listener.onSelectionChanged(checkbox.isChecked, item.id)
            }
        }

    }

    interface SelectionListener {
        fun onSelectionChanged(isChecked: Boolean,item: String)
    }
}
