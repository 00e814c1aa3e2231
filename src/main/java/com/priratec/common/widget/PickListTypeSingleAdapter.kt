/*
 * Shows a list of FilterRow items as a mix of header rows and single-choice rows. The layout for
 * each row is picked from the type of that row's data. The owner fills rows and notifies the
 * adapter. onCreateViewHolder inflates a layout by type, and onBindViewHolder gives each choice
 * row the current selectedValue and a callback. That callback records the chosen id in
 * selectedValue and reports the row to the SelectListener, so the selection is held in this
 * adapter rather than in the views.
 */
package com.priratec.common.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.priratec.common.R
import com.priratec.common.databinding.FilterVhHeaderBinding
import com.priratec.common.databinding.FilterVhRadioBinding
import com.priratec.common.db.FilterRow
import app.ui.dialog.ListEntry.HeaderEntry
import app.ui.dialog.ListEntry.ValueEntry

class PickListTypeSingleAdapter(
    var listener: SelectListener,
    private var selectedValue: String?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The owner replaces this array as a whole and must call a notify method afterwards. It starts
     * empty, so the item count starts at zero.
     */
    var rows = arrayOf<FilterRow>()
    override fun getItemCount(): Int {
        return rows.size
    }

    override fun getItemViewType(position: Int): Int {
        val data = rows[position].data
        // A ValueEntry gets the choice layout. Every other data type, HeaderEntry included, gets
        // the header layout.
        return when (data) {
            is HeaderEntry -> {
                TYPE_HEADER
            }
            is ValueEntry -> {
                TYPE_RADIO
            }
            else -> {
                TYPE_HEADER
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderTypeViewHolders -> {
                val data = rows[position].data
                holder.bindTitle((data as HeaderEntry).name)
            }
            is CheckBoxTypeViewHolders -> {
                val row = rows[position]
                // Checking a row stores its id. The listener then fires whenever some value is
                // already known. For example, with no initial value, an uncheck callback reports
                // nothing.
                holder.bind(row, selectedValue) { selected, isChecked ->
                    if (isChecked) {
                        selectedValue = selected.id
                    }
                    if (selectedValue != null) {
                        listener.onSelect(selected)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than TYPE_RADIO inflates the header layout, which matches the fallback in
        // getItemViewType.
        return if (viewType == TYPE_RADIO) {
            CheckBoxTypeViewHolders(
                FilterVhRadioBinding.bind(
                    LayoutInflater.from(
                        parent.context
                    ).inflate(R.layout.filter_vh_radio, parent, false)
                )
            )
        } else {
            HeaderTypeViewHolders(
                FilterVhHeaderBinding.bind(
                    LayoutInflater.from(
                        parent.context
                    ).inflate(R.layout.filter_vh_header, parent, false)
                )
            )
        }
    }

    interface SelectListener {
        fun onSelect(row: FilterRow)
    }

    companion object {
        const val TYPE_HEADER = 0x01
        const val TYPE_RADIO = 0x02
    }
}
