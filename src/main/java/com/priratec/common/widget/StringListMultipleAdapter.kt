/*
 * Binds a checkbox list whose items may be Doubles or other values, shown as text and checked
 * against a shared selection list. Double items are truncated to Int for display and matching;
 * other items are matched by their string form, with an extra display rule when type is
 * "isSpecialNumber". Tapping a card flips the checkbox and reports the new state to the listener.
 * The adapter never edits selectedItems itself, so the caller updates that list.
 */
package com.priratec.common.widget

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter

class StringListMultipleAdapter(
    var listener: ItemCheckListener,
    layoutResId: Int,
    data: MutableList<Any>?,
    default: MutableList<Any>,
    val type: String? = null
) : BaseAdapter<Any>(
    layoutResId,
    data
) {
    /**
     * Holds the same list object passed as default, so changes the caller makes to that list show
     * up the next time a row is bound.
     */
    private var selectedItems: MutableList<Any> = default

    override fun convert(holder: BaseViewHolder, item: Any) {
        val cbRoles = holder.getView<AppCompatCheckBox>(R.id.cb_roles)
        val tvRolesText = holder.getView<AppCompatTextView>(R.id.tv_roles_text)

        // Doubles are truncated, not rounded: 5.9 becomes 5 and shows "5+", and 2.7 shows "2".
        if (item is Double) {
            if (item.toInt() == 5) {
                tvRolesText.text = "5+"
            } else {
                tvRolesText.text = item.toInt().toString()
            }
            cbRoles.isChecked = false
            for (i in selectedItems.indices) {
                // Matches on the boxed Int, so a selection holding Int 3 checks item 3.0, but a
                // selection holding Double 3.0 does not. With an empty selection the loop never
                // runs and the box stays unchecked.
                if (selectedItems.contains(item.toInt())) {
                    cbRoles.isChecked = true
                }
            }

        } else {

            // With this type, "6" shows "5+" and commas become tildes, so "1,3" shows "1~3".
            // Matching still uses the untouched string.
            if (type == "isSpecialNumber") {
                if (item.toString() == "6") {
                    tvRolesText.text = "5+"
                } else {
                    tvRolesText.text = item.toString().replace(",", "~")
                }
            } else {
                tvRolesText.text = item.toString()
            }
            if (selectedItems.contains(item.toString())) {
                cbRoles.isChecked = true
            } else {
                cbRoles.isChecked = false
            }
        }
        // Each bind replaces the card's listener, so a recycled holder reports only its current
        // item.
        holder.getView<ConstraintLayout>(R.id.card).setOnClickListener {
            cbRoles.isChecked = !cbRoles.isChecked
            listener.onItemChecked(cbRoles.isChecked, item)
        }
    }

    interface ItemCheckListener {
        fun onItemChecked(isChecked: Boolean, item: Any)
    }
}
