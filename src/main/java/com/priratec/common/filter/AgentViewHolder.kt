package com.priratec.common.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.listing.filter.AgentData
import com.priratec.common.databinding.ListAgentTextBinding
import com.priratec.common.db.FilterRow

/** View holder for a row of agent data in the filter list. */
class AgentViewHolder(val binding: ListAgentTextBinding) : RecyclerView.ViewHolder(binding.root) {

    /** Binds the row's agent data to the text views and sets the click handler. */
    fun bind(
            row: FilterRow,
            onSelectedListener: ((FilterRow) -> Unit)?) {
        val agentData = row.data
        // Rows whose data is not AgentData are left unbound, so a recycled holder keeps its
        // previous texts and click handler.
        if (agentData is AgentData) {
            binding.title.setText(agentData.label)
            binding.desc.setText(agentData.role)
            binding.phone.setText(agentData.phone)
            // The handler is replaced on every bind so a click reports the row currently shown,
            // not the one first bound.
            binding.root.setOnClickListener(
                    AgentRowClickListener(onSelectedListener, row))
        }
    }

    /** Click Handlers */
    class AgentRowClickListener internal constructor(private val listener: ((FilterRow) -> Unit)?,
                                                     private val row: FilterRow) : View.OnClickListener {
        override fun onClick(v: View) {
            // A null listener makes clicks a no-op.
            listener?.let { it(row) }
        }
    }
}
