/*
 * Shows an array of FilterRow items as a single-choice list in which tapping the checked row
 * unchecks it. The selection is tracked by row id in selectedRow. Every tap rebinds all rows, so
 * only the matching row shows as checked.
 */
package com.priratec.common.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.priratec.common.R
import com.priratec.common.databinding.FilterVhRadio2Binding
import com.priratec.common.db.FilterRow

class RadioCheckAdapter : RecyclerView.Adapter<RadioCheckViewHolder>() {
    var rows: Array<FilterRow> = emptyArray()
    /**
     * Rows are compared by id, so a row from another array with the same id still counts as
     * selected.
     */
    var selectedRow: FilterRow? = null
    var selectedPosition: Int = RecyclerView.NO_POSITION
    var isCheckable = true
    var onCheckedChangeListener: ((FilterRow, Boolean) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RadioCheckViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.filter_vh_radio_2, parent, false)
            .let { FilterVhRadio2Binding.bind(it) }
            .let { RadioCheckViewHolder(it) }
    }

    override fun getItemCount(): Int {
        return rows.size
    }

    override fun onBindViewHolder(holder: RadioCheckViewHolder, position: Int) {
        // The onSelected lambda ignores oldPos and toggles using the position captured at bind
        // time. If row 0 is selected, tapping row 2 stores rows[2] and position 2 and reports
        // (rows[2], true). Tapping row 2 again clears both and reports (rows[2], false).
        holder.bindRow(
            rows[position],
            selectedRow?.id == rows[position].id,
            isCheckable,
            onSelected = { oldPos ->
                val newPosition =
                    if (selectedRow?.id != rows[position].id) {
                        selectedRow = rows[position]
                        position
                    } else {
                        selectedRow = null
                        RecyclerView.NO_POSITION
                    }
                selectedPosition = newPosition
                onCheckedChangeListener?.invoke(
                    rows[position],
                    selectedPosition != RecyclerView.NO_POSITION
                )

                // reset other selections
                notifyDataSetChanged()
            })
    }
}
