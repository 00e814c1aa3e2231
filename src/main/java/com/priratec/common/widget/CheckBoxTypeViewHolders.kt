/*
 * Binds one filter row as a radio-style item. Only ListEntry.ValueEntry data is shown: its name,
 * with the radio checked only when selectedId equals its id. A tap flips the radio and reports the
 * row and its new state.
 */
package com.priratec.common.widget

import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.ListEntry
import com.priratec.common.databinding.FilterVhRadioBinding
import com.priratec.common.db.FilterRow

class CheckBoxTypeViewHolders(val binding: FilterVhRadioBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        row: FilterRow,
        selectedId: String?,
        listener: ((FilterRow, Boolean) -> Unit)?
    ) {
        // Other data types return early, so a recycled view keeps whatever it showed before.
        val dataEntry = row.data as? ListEntry.ValueEntry ?: return

        binding.label.text = dataEntry.name
        binding.radio.isChecked = false
        if (selectedId != null) {
            if (selectedId == dataEntry.id) {
                binding.radio.isChecked = true
            }
        }
        binding.rootLayout.setOnClickListener {
            val t = !binding.radio.isChecked
            binding.radio.isChecked = t
            listener?.invoke(row, t)
        }

    }
}
