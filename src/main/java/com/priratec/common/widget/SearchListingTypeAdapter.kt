/*
 * Binds a search row from CompanyData, using title as the heading and name, phone and tags as the
 * secondary lines. A secondary view is hidden only when its value equals "-". A null value does
 * not equal "-", so that view stays visible with empty text. Rows whose data is not CompanyData
 * are not bound.
 */
package com.priratec.common.widget

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import android.view.View
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.db.FilterRow
import app.listing.filter.CompanyData

class SearchListingTypeAdapter(
    layoutResId: Int,
    data: MutableList<FilterRow>?
) : BaseAdapter<FilterRow>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: FilterRow) {
        val data = item.data
        if (data is CompanyData) {
            // 设置主标题
            holder.setText(R.id.tv_search, data.title)

            // 设置描述信息
            val tvDesc = holder.getView<androidx.appcompat.widget.AppCompatTextView>(R.id.desc)
            // Visibility is set on every bind so that a reused holder drops the state of its
            // previous row.
            tvDesc.visibility = if (data.name != "-") View.VISIBLE else View.GONE
            tvDesc.text = data.name

            // 设置电话号码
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
