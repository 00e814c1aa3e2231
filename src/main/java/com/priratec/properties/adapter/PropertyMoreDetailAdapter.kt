package com.priratec.properties.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.bean.MoreDetailData
import com.priratec.properties.R

/**
 * Rows of the property more-detail screens: a title and its value ("-" when empty; a row's tags,
 * joined, when it has no value; the file or image count for file and image rows, listingType 2
 * and 3). A tap hands the row to [itemClickListener], which decides by its title where it leads.
 */
class PropertyMoreDetailAdapter(
    private val itemClickListener: ItemClickListener?,
    private val itemChangeListener: ItemChangeListener? = null
) : BaseAdapter<MoreDetailData>(R.layout.adapter_property_more_detail) {

    interface ItemClickListener {
        fun onItemClick(bean: MoreDetailData)
    }

    interface ItemChangeListener {
        fun onItemChange(item: MoreDetailData, name: String)
    }

    init {
        setOnItemClickListener { _, _, position -> itemClickListener?.onItemClick(data[position]) }
    }

    override fun convert(holder: BaseViewHolder, item: MoreDetailData) {
        val value = when {
            item.listingType != 1 -> item.imgFile.size.toString()
            !item.content.isNullOrBlank() -> item.content
            item.tags.isNotEmpty() -> item.tags.joinToString(" · ")
            else -> "-"
        }
        holder.setText(R.id.tv_title, item.title ?: "")
        holder.setText(R.id.tv_content, value)
    }
}
