/*
 * Binds a search row from CompanyData, using name as the heading and role, phone and tags as
 * secondary lines. A secondary view is hidden only when its value equals "-", so a null value
 * keeps its view visible with empty text. Rows whose data is not CompanyData are left unbound.
 */
package com.priratec.common.widget

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import android.view.View
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.db.FilterRow
import app.listing.filter.CompanyData

class SearchSourceAdapter(
    layoutResId: Int,
    data: MutableList<FilterRow>?
) : BaseAdapter<FilterRow>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: FilterRow) {
        val data = item.data
        if (data is CompanyData) {
            // 设置主标题
            holder.setText(R.id.tv_search, data.name)

            // 设置描述
            val tvDesc = holder.getView<androidx.appcompat.widget.AppCompatTextView>(R.id.desc)
            // Both visibilities are assigned on every bind, so a recycled holder cannot keep a
            // hidden or shown state from its last row.
            tvDesc.visibility = if (data.role != "-") View.VISIBLE else View.GONE
            tvDesc.text = data.role

            // 设置联系电话
            val tvPhone = holder.getView<androidx.appcompat.widget.AppCompatTextView>(R.id.phone)
            tvPhone.visibility = if (data.phone != "-") View.VISIBLE else View.GONE
            tvPhone.text = data.phone

            // 设置标签
            val tvTag = holder.getView<androidx.appcompat.widget.AppCompatTextView>(R.id.tag)
            tvTag.visibility = if (data.tags != "-") View.VISIBLE else View.GONE
            tvTag.text = data.tags
        }
    }
}
