package com.priratec.common.filter.multicheckwcountpage

import androidx.recyclerview.widget.RecyclerView
import app.listing.filter.data.CheckBoxFilterData
import com.priratec.common.databinding.FilterVhRadioBinding
import com.priratec.common.db.FilterRow

class SingleViewHolder(val binding: FilterVhRadioBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(row: FilterRow, checked: Boolean, listener: ((FilterRow, Boolean) -> Unit)?) {
        // Rows without CheckBox data return early, keeping the label, click handler and check
        // state from an earlier binding.
        if (row.data !is CheckBoxFilterData.CheckBox) return
        binding.label.text = row.data.label
        binding.rootLayout.setOnClickListener {
            // Toggles from the radio's visible state, so clicking a checked row unchecks it.
            val newCheck = !(binding.radio.isChecked)
            binding.radio.isChecked = newCheck
            listener?.invoke(row, newCheck)
        }

        binding.radio.isChecked = checked
    }
}
