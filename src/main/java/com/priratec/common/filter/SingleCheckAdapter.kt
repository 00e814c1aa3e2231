/*
 * Shows filter rows as a radio list where at most one row, held in selectedRow, is checked. A tap
 * in the view holder runs the callback bound here, which picks the new selection, passes the row's
 * displayed value and whether it is now selected to onSelectListener, then redraws every row.
 */
package com.priratec.common.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.priratec.common.databinding.FilterVhRadioBinding
import com.priratec.common.db.FilterRow

class SingleCheckAdapter : RecyclerView.Adapter<SingleCheckViewHolder>() {
    var selectedPosition: Int = -1
    var cancellable = true
    var selectedRow: FilterRow? = null
    var rows = arrayOf<FilterRow>()
        set(value) {
            field = value
        }

    var onSelectListener: ((String, Boolean) -> Unit)? = null

    override fun getItemCount(): Int {
        return rows.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleCheckViewHolder {
        return SingleCheckViewHolder(
            FilterVhRadioBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun clearSelection() {
        selectedRow = null
        notifyDataSetChanged()
    }

    /**
     * A row is checked when its id matches selectedRow's id, so a selectedRow object taken from
     * another array still marks the matching row.
     */
    override fun onBindViewHolder(holder: SingleCheckViewHolder, position: Int) {
        val row = rows[position]
        holder.bind(
            row, selectedRow?.id == row.id
        ) { _position: Int ->
            // If current item wasn't selected before, it should be as now.
            // Exception is if selection isn't cancellable so we shouldn't deselect selected item
            selectedPosition = if (!cancellable || selectedRow?.id != rows[position].id) {
                selectedRow = rows[position]
                position
            } else {
                // reset when second click on checked radio button happens
                selectedRow = null
                -1
            }
            onSelectListener?.invoke(
                rows[position].displayedValue,
                selectedPosition != -1  // -1 means unselect
            )
            notifyDataSetChanged()
        }

    }

    fun selectRow(row: FilterRow?) {
        // A null row is ignored, so this cannot clear the selection; clearSelection does that.
        row ?: return
        selectedRow = row
        notifyDataSetChanged()
    }
}
