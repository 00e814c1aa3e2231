package com.priratec.common.filter

import androidx.recyclerview.widget.RecyclerView
import com.priratec.common.databinding.FilterVhRadio2Binding
import com.priratec.common.db.FilterRow

/**
 * Holds the views that will be used by pages with item selection ability.
 */
class RadioCheckViewHolder(
    val binding: FilterVhRadio2Binding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Binds the [row] to the view holder and the [checked] boolean to determine a checkbox state.
     */
    fun bindRow(
        row: FilterRow,
        checked: Boolean,
        allowUncheck: Boolean,
        onSelected: ((Int) -> Unit)?,
    ) {
        // The label shows the row's displayed value, and the radio state comes only from the
        // caller's checked flag.
        binding.label.text = row.displayedValue
        binding.radio.isChecked = checked

        binding.rootLayout.setOnClickListener {
            // The view is toggled before onSelected runs, so the callback sees the new state;
            // adapterPosition may be stale if the list changed.
            if (!allowUncheck && binding.radio.isChecked) {
                // A checked row stays checked unless unchecking is allowed
            } else {
                binding.radio.isChecked = binding.radio.isChecked.not()
                onSelected?.invoke(adapterPosition)
            }
        }
    }
}
