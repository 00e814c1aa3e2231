/*
 * Binds one search result row from a FilterRow whose data is a CompanyData. The name always fills
 * the title view, and role, phone and tags each fill their own text view only when they have a
 * value. A value that is null or exactly "-" hides its view with GONE, so the row collapses
 * instead of showing a placeholder. Rows whose data is any other type are not bound at all.
 */
package com.priratec.common.widget

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import android.view.View
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.db.FilterRow
import app.listing.filter.CompanyData

class SearchCompanyAdapter(
    layoutResId: Int,
    data: MutableList<FilterRow>?
) : BaseAdapter<FilterRow>(layoutResId, data) {

    /**
     * Each branch sets visibility both ways because holders are reused. For example, if a row with
     * phone "-" reuses the holder of a row that had a number, its phone view must go from VISIBLE
     * back to GONE.
     */
    override fun convert(holder: BaseViewHolder, item: FilterRow) {
        val companyData = item.data
        if (companyData is CompanyData) {
            // 数据赋值
            val tvName = holder.getView<AppCompatTextView>(R.id.tv_search)
            val tvDesc = holder.getView<AppCompatTextView>(R.id.desc)
            val tvtele = holder.getView<AppCompatTextView>(R.id.phone)
            val tvtag = holder.getView<AppCompatTextView>(R.id.tag)
            tvName.text = companyData.name

            //设置描述
            if (companyData.role != null && companyData.role != "-") {
                tvDesc.visibility = View.VISIBLE
                tvDesc.text = companyData.role
            } else {
                tvDesc.visibility = View.GONE
            }
            //设置电话号码
            if (companyData.phone != null && companyData.phone != "-") {
                tvtele.visibility = View.VISIBLE
                tvtele.text = companyData.phone
            } else {
                tvtele.visibility = View.GONE
            }
            //设置标签
            if (companyData.tags != null && companyData.tags != "-") {
                tvtag.visibility = View.VISIBLE
                tvtag.text = companyData.tags
            } else {
                tvtag.visibility = View.GONE
            }
        }
    }
}
