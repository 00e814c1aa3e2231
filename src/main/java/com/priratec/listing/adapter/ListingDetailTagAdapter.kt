/*
 * Recycler adapter for listing tags: each row shows the tag's value, styled according to the tag's
 * name. One name gets a distinct background and text color, and every other tag gets a gray border
 * with black text.
 */
package com.priratec.listing.adapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.business.listing.bean.ListingTagBean
import com.priratec.listing.R

class ListingDetailTagAdapter (data: List<ListingTagBean>) :
    BaseAdapter<ListingTagBean>(R.layout.adapter_listing_detail_tag, data) {

    override fun convert(holder: BaseViewHolder, item: ListingTagBean) {
        holder.setText(R.id.tv_tag, item.value)
        val tvTag = holder.getView<AppCompatTextView>(R.id.tv_tag)
        // Both branches set the background and the text color, so a recycled row never keeps the
        // style of the tag it showed before.
        when(item.name) {
            "ListingStatusC" -> {
                tvTag.background = ContextCompat.getDrawable(context, R.drawable.listing_cooper_drawable)
                tvTag.setTextColor(ContextCompat.getColor(context,  R.color.new_listing_type_rent_text))
            }
            else -> {
                tvTag.background = ContextCompat.getDrawable(context, R.drawable.card_gray1_border_4r)
                tvTag.setTextColor(ContextCompat.getColor(context,  R.color.default_text_color_black))
            }
        }
    }
}
