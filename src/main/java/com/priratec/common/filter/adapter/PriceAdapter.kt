package com.priratec.common.filter.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.bean.ListingPriceFilterResp

/**
 * The price options of the listing price filter; the checked option is highlighted.
 */
class PriceAdapter(list: List<ListingPriceFilterResp>) :
    BaseQuickAdapter<ListingPriceFilterResp, BaseViewHolder>(R.layout.item_price_filter, list.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: ListingPriceFilterResp) {
        holder.setText(R.id.tv_price, item.title)
        holder.setTextColor(R.id.tv_price, ContextCompat.getColor(context,
            if (item.isCheck) R.color.filter_option_checked_text else R.color.filter_text))
        holder.setBackgroundResource(R.id.tv_price,
            if (item.isCheck) R.color.filter_option_checked_bg else R.color.filter_option_bg)
    }
}
