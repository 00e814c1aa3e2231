package com.priratec.listing.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.listing.R
import com.priratec.listing.bean.ListingMoreDetailData

/**
 * Rows of the listing more-detail screens: a title and its value ("-" when empty; the row's tags,
 * joined, when it has no value; the file or image count for file and image rows, listingType 2
 * and 3). A tap on a row hands it to [itemClickListener] (which decides by its title where it
 * leads); a tap on a row's tag, such as a video's name, hands the row and the tag to
 * [videoClickListener].
 */
class ListingMoreDetailAdapter(
    layoutResId: Int,
    data: List<ListingMoreDetailData>,
    private val itemClickListener: ItemClickListener?,
    private val videoClickListener: OnVideoClickListener?
) : BaseAdapter<ListingMoreDetailData>(layoutResId, data) {

    interface ItemClickListener {
        fun onContactClick(item: ListingMoreDetailData)
    }

    interface OnVideoClickListener {
        fun onVideoClick(item: ListingMoreDetailData, name: String)
    }

    init {
        setOnItemClickListener { _, _, position -> itemClickListener?.onContactClick(this.data[position]) }
    }

    override fun convert(holder: BaseViewHolder, item: ListingMoreDetailData) {
        val value = when {
            item.listingType != 1 -> item.imgFile.size.toString()
            !item.content.isNullOrBlank() -> item.content
            item.tags.isNotEmpty() -> item.tags.joinToString(" · ")
            else -> "-"
        }
        holder.setText(R.id.tv_title, item.title ?: "")
        holder.setText(R.id.tv_content, value)
        holder.getView<View>(R.id.tv_content).setOnClickListener {
            if (item.tags.isNotEmpty()) videoClickListener?.onVideoClick(item, item.tags.first())
            else itemClickListener?.onContactClick(item)
        }
    }
}
