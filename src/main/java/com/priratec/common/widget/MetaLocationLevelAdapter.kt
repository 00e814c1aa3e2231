/*
 * Binds Location rows with a checkbox; a row shows as checked when its id appears in default.
 * Tapping the card flips the box and tells the listener, except when that would check past the
 * limit. default is the dialog's live selection list, so the limit check relies on the listener
 * keeping it in step.
 */
package com.priratec.common.widget

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.db.entities.Location
import com.priratec.util.StringUtil

class MetaLocationLevelAdapter(
    var listener: OnItemCheckedListener,
    layoutResId: Int,
    data: MutableList<Location>?,
    private var default: List<Location>,
    val maxSelection: Int,
) :
    BaseAdapter<Location>(layoutResId, data) {

    /**
     * Starts at maxSelection; 0 turns the limit off.
     */
    var selectionLimit: Int = maxSelection

    override fun convert(holder: BaseViewHolder, item: Location) {
        // A parent title produces "parent>value"; for example, "North" and "Site A" show as
        // "North>Site A".
        if (StringUtil.isEmpty(item.parentTitle))
            holder.setText(R.id.tv_roles_text, item.value)
        else
            holder.setText(R.id.tv_roles_text, item.parentTitle + ">" + item.value)
        val checkBox = holder.getView<AppCompatCheckBox>(R.id.cb_roles)
        val linLayout = holder.getView<ConstraintLayout>(R.id.card)
        // The checkbox is reset first because recycled views keep their last checked state.
        checkBox.isChecked = false
        if (default.any { it.id == item.id }) {
            checkBox.isChecked = true
        }
        linLayout.setOnClickListener {
            val newState = !checkBox.isChecked

            // Prevent checking if the limit has been reached
            if (selectionLimit == 0 || !newState || default.size != selectionLimit) {
                checkBox.isChecked = newState
                listener.onItemChecked(newState, item)
            }
        }
    }

    // Define an interface to handle item checks
    interface OnItemCheckedListener {
        /**
         * Called after the checkbox has been flipped, with its new state.
         */
        fun onItemChecked(isChecked: Boolean, item: Location)
    }
}
