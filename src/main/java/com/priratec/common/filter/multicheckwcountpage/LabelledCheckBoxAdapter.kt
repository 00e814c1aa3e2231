/*
 * Shows a flat list of FilterRow entries, turning group rows into headers and checkbox rows into
 * checkable items, and keeps the checked rows in selectedRows up to maxSelection. On binding, each
 * checkbox holder is told whether its row is already selected and whether the limit is reached.
 * The toggle callback updates the set, reports to listener, and rebinds the whole list near the
 * limit. The owning page writes rows and selectedRows directly and then notifies.
 */
package com.priratec.common.filter.multicheckwcountpage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listing.filter.PickListFilterBuilder
import app.listing.filter.data.CheckBoxFilterData
import com.priratec.common.R
import com.priratec.common.databinding.FilterVhCheckboxBinding
import com.priratec.common.databinding.FilterVhHeaderBinding
import com.priratec.common.db.FilterRow

class LabelledCheckBoxAdapter(val maxSelection: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val HEADER_VIEW_TYPE = 1
        const val CHECKBOX_VIEW_TYPE = 2
    }

    /**
     * Add and remove use the set's own equality, but bind-time membership goes through
     * PickListFilterBuilder's containsId extension instead of contains.
     */
    var selectedRows = hashSetOf<FilterRow>()
    var rows = arrayOf<FilterRow>()

    var listener: ((FilterRow, Boolean) -> Unit)? = null

    override fun getItemCount(): Int {
        return rows.size
    }

    override fun getItemViewType(position: Int): Int {
        // CheckBoxGroup rows are headers and CheckBox rows are checkboxes; any other data also
        // falls back to the header type.
        return when (rows[position].data) {
            is CheckBoxFilterData.CheckBoxGroup -> HEADER_VIEW_TYPE
            is CheckBoxFilterData.CheckBox -> CHECKBOX_VIEW_TYPE
            else -> HEADER_VIEW_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                // The rows must hold only CheckBoxGroup or CheckBox data, since other data also
                // gets a header holder and this cast would then throw.
                val rowData = rows[position].data as CheckBoxFilterData.CheckBoxGroup
                holder.bindHeader(rowData.headerText)
            }

            is CheckBoxViewHolder -> {
                val row = rows[position]
                // The third argument is true only at exactly maxSelection: with a limit of 13,
                // having 13 picked passes true and 12 passes false.
                holder.bind(row, PickListFilterBuilder.run { selectedRows.containsId(row) }, selectedRows.size == maxSelection) { lb, isChecked ->
                    if (isChecked) selectedRows.add(lb) else selectedRows.remove(lb)
                    listener?.invoke(lb, isChecked)
                    // Rebind when the limit is reached or left, so the boxes can be enabled or disabled
                    if (selectedRows.size == maxSelection || selectedRows.size == maxSelection.minus(1)) {
                        notifyDataSetChanged()
                    }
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

            CHECKBOX_VIEW_TYPE -> {
                CheckBoxViewHolder(
                    FilterVhCheckboxBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.filter_vh_checkbox, parent, false))
                )
            }

            else -> HeaderViewHolder(
                FilterVhHeaderBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.filter_vh_header, parent, false))
            )
        }

    }

}
