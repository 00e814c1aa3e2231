/*
 * Fills a search result row from a FilterRow whose data is CompanyData, showing the name, status,
 * date range and type.
 */
package com.priratec.common.widget

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.db.FilterRow
import app.listing.filter.CompanyData

class SearchCampaignTypeAdapter(layoutId: Int, data: List<FilterRow>?) :
    BaseAdapter<FilterRow>(layoutId, data) {
    override fun convert(holder: BaseViewHolder, item: FilterRow) {
        val companyData = item.data
        // Rows whose data is of any other type are not filled.
        if (companyData is CompanyData) {
            holder.setText(R.id.tv_search, companyData.name)

            val desc = holder.getView<AppCompatTextView>(R.id.desc)
            // Each field is hidden only for the exact text "-". Any other value, including an
            // empty one, stays visible.
            desc.visibility = if (companyData.Status != "-") View.VISIBLE else View.GONE
            desc.text = companyData.Status

            val phone = holder.getView<AppCompatTextView>(R.id.phone)
            // Visibility depends on StartDate alone. For example, a StartDate of "-" hides the
            // range even when EndDate is set.
            phone.visibility = if (companyData.StartDate != "-") View.VISIBLE else View.GONE
            phone.text = "${companyData.StartDate} ~ ${companyData.EndDate}"

            val tag = holder.getView<AppCompatTextView>(R.id.tag)
            tag.visibility = if (companyData.Type != "-") View.VISIBLE else View.GONE
            tag.text = companyData.Type
        }
    }
}
