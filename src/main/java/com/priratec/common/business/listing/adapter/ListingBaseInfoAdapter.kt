/*
 * Shows basic listing information as label and value rows.
 */
package com.priratec.common.business.listing.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.bean.ListingBaseInfoData
import com.priratec.util.StringUtil

class ListingBaseInfoAdapter : BaseAdapter<ListingBaseInfoData>(R.layout.item_basic_infomation) {

    override fun convert(holder: BaseViewHolder, item: ListingBaseInfoData) {
        holder.setText(R.id.tv_basic_info_title, item.label)
        // The raw value is passed through StringUtil.isEmptyValues before display, so empty values
        // get that helper's handling.
        holder.setText(R.id.tv_basic_info_value, StringUtil.isEmptyValues(item.value))
    }
}
