/*
 * Shows a list of checkbox rows and tracks which rows are ticked in `selectedRows`. `rows` and
 * `selectedRows` are set from outside, and `notifyDataSetChanged` must follow before the list
 * updates. A click on a row flips the tick shown on screen in the holder. The adapter then adds
 * the row to `selectedRows` or drops it, and passes the change on through `onCheckedListener`.
 */
package com.priratec.common.filter.multicheckpage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listing.filter.PickListFilterBuilder.containsId
import com.priratec.common.R
import com.priratec.common.databinding.FilterVhCheckboxBinding
import com.priratec.common.db.FilterRow

class CheckBoxAdapter : RecyclerView.Adapter<CheckBoxAdapter.ViewHolder>() {

    var rows = arrayOf<FilterRow>()
    var onCheckedListener: ((FilterRow, Boolean) -> Unit)? = null
    /**
     * The owning page may replace this whole set, so nothing should keep a reference to an older
     * set.
     */
    var selectedRows = hashSetOf<FilterRow>()


    class ViewHolder(val binding: FilterVhCheckboxBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(row: FilterRow, checked: Boolean, listener: ((FilterRow, Boolean) -> Unit)?) {
            binding.label.text = row.displayedValue

            // The new state is read from the checkbox itself, not from `selectedRows`. Each click
            // flips whatever is currently shown.
            binding.rootLayout.setOnClickListener {
                val checked = !binding.checkbox.isChecked
                binding.checkbox.isChecked = checked
                listener?.invoke(row, checked)
            }

            // This is set on every bind because a recycled holder still shows the previous row's
            // tick.
            binding.checkbox.isChecked = checked
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate =
            FilterVhCheckboxBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.filter_vh_checkbox, parent, false)
            )

        return ViewHolder(inflate)
    }

    override fun getItemCount(): Int = rows.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val row = rows[position]
        holder.bind(rows[position],selectedRows.containsId(row)
        ) { l, isChecked ->
            if (isChecked) {
                // Adding depends on FilterRow equality. A row equal to one already in the set is
                // not stored twice.
                selectedRows.add(row)
            } else {
                // By id, as the tick is shown: a selection set in code (a default) holds rows of its own.
                selectedRows.removeAll { it.id == row.id }
            }
            // This runs after `selectedRows` is updated, so the listener already sees the new
            // selection.
            onCheckedListener?.invoke(l, isChecked)
        }
    }
}
