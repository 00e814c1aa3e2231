package com.priratec.common.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.priratec.common.R
import com.priratec.common.databinding.FilterVhRelatedCompanyBinding
import com.priratec.common.db.FilterRow

/**
 * Shows FilterRow entries as company rows; assigning rows does not notify the adapter, so the
 * caller refreshes it.
 */
class CompanyAdapter : RecyclerView.Adapter<CompanyViewHolder>() {
    var listener: ((FilterRow) -> Unit)? = null
    var rows: Array<FilterRow> = arrayOf()

    /** Binds the row at the given position to the holder. */
    override fun onBindViewHolder(holder: CompanyViewHolder, position: Int) {
        holder.bind(rows[position], listener)
    }

    /** Inflates the row layout and returns a new CompanyViewHolder. */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself.
        val binding = FilterVhRelatedCompanyBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.filter_vh_related_company, parent, false))
        return CompanyViewHolder(binding)
    }

    /** Returns the number of rows. */
    override fun getItemCount(): Int {
        return rows.size
    }
}
