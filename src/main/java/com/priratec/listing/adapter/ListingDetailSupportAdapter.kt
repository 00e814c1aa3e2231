/*
 * Recycler adapter that binds each support entry to one row, putting the entry's drawable resource
 * into the icon view and its value into the label.
 */
package com.priratec.listing.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.business.listing.bean.ListingDetailSupportDate
import com.priratec.listing.R

class ListingDetailSupportAdapter (data: List<ListingDetailSupportDate>) :
    BaseAdapter<ListingDetailSupportDate>(R.layout.adapter_listing_detail_support, data) {

    /**
     * Runs for each bound row and overwrites both views, so recycled rows show only the current
     * entry.
     */
    override fun convert(holder: BaseViewHolder, item: ListingDetailSupportDate) {
        (holder.getView(R.id.iv_support) as AppCompatImageView).setImageResource(item.resourcesId)
        holder.setText(R.id.tv_support, item.value)
    }
}
