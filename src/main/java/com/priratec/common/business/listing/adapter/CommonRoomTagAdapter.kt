/*
 * Shows one support entry per row as an icon with a text label. The icon comes from the drawable
 * resource id carried by each item, and the text from its value.
 */
package com.priratec.common.business.listing.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.business.listing.bean.ListingDetailSupportDate

class CommonRoomTagAdapter(data: MutableList<ListingDetailSupportDate>):
    BaseAdapter<ListingDetailSupportDate>(R.layout.adapter_listing_detail_support,data) {


    override fun convert(holder: BaseViewHolder, item: ListingDetailSupportDate) {

        val iv_support=holder.getView<AppCompatImageView>(R.id.iv_support)
        // The resource id must name a valid drawable, because it is passed to setImageResource
        // without any check.
        iv_support.setImageResource(item.resourcesId)
        holder.setText(R.id.tv_support,item.value)

    }

}
