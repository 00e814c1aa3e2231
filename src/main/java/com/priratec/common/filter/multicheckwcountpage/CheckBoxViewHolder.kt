package com.priratec.common.filter.multicheckwcountpage

import androidx.recyclerview.widget.RecyclerView
import app.listing.filter.data.CheckBoxFilterData
import com.priratec.common.databinding.FilterVhCheckboxBinding
import com.priratec.common.db.FilterRow

/**
 * Holder for one checkbox row; only rows whose data is CheckBox get a label, listener and state.
 */
class CheckBoxViewHolder(val binding: FilterVhCheckboxBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(row: FilterRow, checked: Boolean, checkDisabled: Boolean, listener: ((FilterRow, Boolean) -> Unit)?) {
        val data = row.data
        if (data is CheckBoxFilterData.CheckBox) {
            binding.label.text = data.label

            binding.rootLayout.setOnClickListener {
                val checked = !binding.checkbox.isChecked
                // When checkDisabled is set, a new check is refused but unchecking still goes
                // through.
                if (checked && checkDisabled) {
                    // checking is disabled, so the click is ignored
                } else {
                    binding.checkbox.isChecked = checked
                    listener?.invoke(row, checked)
                }

            }
            // Set on every bind, because recycled holders keep the previous row's state.
            binding.checkbox.isChecked = checked
        }
    }
}
