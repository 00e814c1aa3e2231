/*
 * Fills a company row in a filter list from a FilterRow whose data is CompanyData, and sends taps
 * on the whole row to the listener passed in with that row. Rows holding any other data type are
 * not bound at all.
 */
package com.priratec.common.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.listing.filter.CompanyData
import com.priratec.common.databinding.FilterVhRelatedCompanyBinding
import com.priratec.common.db.FilterRow

/** View holder for a row of company data in the filter list. */
class CompanyViewHolder(val binding: FilterVhRelatedCompanyBinding) : RecyclerView.ViewHolder(binding.root) {

    /** Binds the row's company data to the text views and sets the click handler. */
    fun bind(filterRow: FilterRow,
             onSelectedListener: ((FilterRow) -> Unit)?) {
        val companyData = filterRow.data
        if (companyData is CompanyData) {
            binding.title.setText(companyData.name)
            binding.desc.setText(companyData.role)
            binding.phone.setText(companyData.phone)
            // An empty tags string hides the tag view with GONE, so it takes no layout space; the
            // other branch must set VISIBLE again because a recycled holder may still have it
            // hidden.
            if (companyData.tags.isNotEmpty()) {
                binding.tag.setText(companyData.tags)
                binding.tag.setVisibility(View.VISIBLE)
            } else {
                binding.tag.setVisibility(View.GONE)
            }
            // A new listener object captures this row, so each rebind replaces the previous row's
            // handler.
            binding.root.setOnClickListener(
                    CompanyRowClickListener(onSelectedListener, filterRow))
        }
    }

    /** Click Handlers */
    class CompanyRowClickListener internal constructor(private val listener: ((FilterRow) -> Unit)?,
                                                       private val row: FilterRow) : View.OnClickListener {
        override fun onClick(v: View) {
            // If the listener is null, the tap does nothing.
            listener?.let { it(row) }
        }
    }
}
