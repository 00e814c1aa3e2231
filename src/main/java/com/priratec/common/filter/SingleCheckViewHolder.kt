/*
 * Binds one radio row to show its displayed value and checked state. A tap flips the radio at once
 * and reports the holder's current adapter position to the listener, whose redraw then sets the
 * final checked state.
 */
package com.priratec.common.filter

import androidx.recyclerview.widget.RecyclerView
import com.priratec.common.databinding.FilterVhRadioBinding
import com.priratec.common.db.FilterRow

class SingleCheckViewHolder(val binding: FilterVhRadioBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        row: FilterRow,
        isChecked: Boolean,
        selectItemListener: ((Int) -> Unit)?,
    ) {
        binding.label.text = row.displayedValue
        binding.radio.isChecked = isChecked
        binding.rootLayout.setOnClickListener {
            binding.radio.isChecked = !binding.radio.isChecked
            selectItemListener?.invoke(adapterPosition)
        }
    }
}
