package com.priratec.common.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.priratec.common.R
import com.priratec.common.databinding.ListAgentTextBinding
import com.priratec.common.db.FilterRow

/**
 * Shows FilterRow entries as agent rows; rows are replaced wholesale and the caller must trigger a
 * refresh, since assigning rows does not notify the adapter.
 */
class AgentAdapter : RecyclerView.Adapter<AgentViewHolder>() {
    var listener: ((FilterRow) -> Unit)? = null
    /**
     * Item count is always rows.size, so positions passed to onBindViewHolder index this array
     * directly.
     */
    var rows: Array<FilterRow> = arrayOf()

    /** Binds the row at the given position to the holder. */
    override fun onBindViewHolder(holder: AgentViewHolder, position: Int) {
        holder.bind(rows[position], listener)
    }

    /** Inflates the row layout and returns a new AgentViewHolder. */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgentViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        val binding = ListAgentTextBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.list_agent_text, parent, false))
        return AgentViewHolder(binding)
    }

    /** Returns the number of rows. */
    override fun getItemCount(): Int {
        return rows.size
    }
}
