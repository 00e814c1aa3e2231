package com.priratec.common.business.listing.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.business.listing.bean.response.ListingsResp
import com.priratec.util.StringUtil

/**
 * Binds the parts of a listing row that every listing list shows: name, listing and property
 * type, address and price. Each row layout holds only some of these views; absent ones are
 * skipped, and subclasses bind the rest after calling super.
 */
open class BaseListingAdapter(layoutResId: Int) : BaseAdapter<ListingsResp>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: ListingsResp) {
        holder.getViewOrNull<TextView>(R.id.tv_listing_name)?.text = item.listingProperty_NameC ?: item.name
        holder.getViewOrNull<TextView>(R.id.cd_list_listtype)?.text = StringUtil.isEmptyValues(item.listingTypeC)
        holder.getViewOrNull<TextView>(R.id.cd_list_proptype)?.text = StringUtil.isEmptyValues(item.showPropertyTypeC)
        holder.getViewOrNull<TextView>(R.id.tv_listing_address)?.text = StringUtil.isEmptyValues(item.showStreetAddressC)
        holder.getViewOrNull<TextView>(R.id.tv_listing_price)?.text =
            listOfNotNull(item.currencyIsoCode, item.listedPriceC).joinToString(" ")
    }
}
