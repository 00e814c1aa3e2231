/*
 * Offers a single-choice list with the same header and item split, but item rows use a radio
 * layout and at most one selectedRow. SingleViewHolder flips the radio on click and passes the new
 * state here. The callback stores or clears selectedRow, rebinds every row, then reports to
 * listener.
 */
package com.priratec.common.filter.multicheckwcountpage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listing.filter.data.CheckBoxFilterData
import com.priratec.common.R
import com.priratec.common.databinding.FilterVhHeaderBinding
import com.priratec.common.databinding.FilterVhRadioBinding
import com.priratec.common.db.FilterRow

class LabelledSingleCheckAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val HEADER_VIEW_TYPE = 1
        const val RADIO_VIEW_TYPE = 2
    }

    /**
     * Null means no row is chosen.
     */
    var selectedRow: FilterRow? = null
    var rows = arrayOf<FilterRow>()

    var listener: ((FilterRow, Boolean) -> Unit)? = null
    override fun getItemCount(): Int {
        return rows.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (rows[position].data) {
            is CheckBoxFilterData.CheckBoxGroup -> HEADER_VIEW_TYPE
            is CheckBoxFilterData.CheckBox -> RADIO_VIEW_TYPE
            else -> HEADER_VIEW_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                // Same precondition as the checkbox adapter: header positions must hold
                // CheckBoxGroup data, or this cast throws.
                val rowData = rows[position].data as CheckBoxFilterData.CheckBoxGroup
                holder.bindHeader(rowData.headerText)
            }

            is SingleViewHolder -> {
                val row = rows[position]
                // The checked state comes from equality with selectedRow. Clicking the chosen row
                // again unchecks it, which sets selectedRow to null.
                holder.bind(row, selectedRow == row) { lb, isChecked ->
                    if (isChecked) selectedRow = lb else selectedRow = null

                    // Rebinding every row makes the previously chosen radio show as unchecked once
                    // another row is picked.
                    notifyDataSetChanged()

                    listener?.invoke(lb, isChecked)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER_VIEW_TYPE -> {
                HeaderViewHolder(
                    FilterVhHeaderBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.filter_vh_header, parent, false))
                )
            }

            RADIO_VIEW_TYPE -> {
                SingleViewHolder(
                    FilterVhRadioBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.filter_vh_radio, parent, false))
                )
            }

            else -> HeaderViewHolder(
                FilterVhHeaderBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.filter_vh_header, parent, false))
            )
        }

    }
}
