package com.priratec.common.widget

import androidx.recyclerview.widget.RecyclerView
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
        // Rows whose data is not a TagFilterData.CheckBox are left unbound and keep the recycled
        // views' previous state.
        val dataItem = row.data as? TagFilterData.CheckBox ?: return

        binding.label.text = dataItem.itemName
        // Cleared before matching so a recycled holder does not show a stale check.
        binding.checkbox.isChecked = false

        // Selection is matched by comparing a selected row's id with this item's itemIdAlias.
        if (selectedData != null && selectedData.any { it.id == dataItem.itemIdAlias }) {
            binding.checkbox.isChecked = true
        }

        binding.rootLayout.setOnClickListener {
            val t = !binding.checkbox.isChecked
            if (t) {
                // When isMultiple is true, a tap that would check the box is dropped and the
                // listener is not called; only unchecking goes through.
                if (isMultiple) return@setOnClickListener
            }

            binding.checkbox.isChecked = t
            listener?.invoke(row, t)
        }

    }
}
