package com.priratec.common.widget

import androidx.recyclerview.widget.RecyclerView
import app.listing.filter.data.CheckBoxFilterData
import com.priratec.common.databinding.FilterVhCheckboxBinding
import com.priratec.common.db.FilterRow

class CheckBoxViewHolders(val binding: FilterVhCheckboxBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        row: FilterRow,
        isMultiple: Boolean,
        selectedData: List<FilterRow>?,
        listener: ((FilterRow, Boolean) -> Unit)?
    ) {
        // Rows whose data is not a CheckBoxFilterData.CheckBox are left unbound and keep the recycled
        // views' previous state.
        val dataItem = row.data as? CheckBoxFilterData.CheckBox ?: return

        binding.label.text = dataItem.label
        // Cleared before matching so a recycled holder does not show a stale check.
        binding.checkbox.isChecked = false

        // Selection is matched by comparing a selected row's id with this item's id.
        if (selectedData != null && selectedData.any { it.id == dataItem.id }) {
            binding.checkbox.isChecked = true
        }

        binding.rootLayout.setOnClickListener {
            val t = !binding.checkbox.isChecked
            binding.checkbox.isChecked = t
            listener?.invoke(row, t)
        }

    }
}
