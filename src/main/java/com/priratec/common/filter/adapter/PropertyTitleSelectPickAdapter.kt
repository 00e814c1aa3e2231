package com.priratec.common.filter.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.db.entities.PickListData

/**
 * The property titles to filter by; the row whose id was last selected is highlighted.
 */
class PropertyTitleSelectPickAdapter(list: MutableList<PickListData>) :
    BaseQuickAdapter<PickListData, BaseViewHolder>(R.layout.item_property_title_pick, list) {

    private var selectedId: String? = null

    fun selectTitle(id: String?) {
        selectedId = id
    }

    override fun convert(holder: BaseViewHolder, item: PickListData) {
        val selected = item.id == selectedId
        holder.setText(R.id.tv_property_title, item.valueC)
        holder.setTextColor(R.id.tv_property_title, ContextCompat.getColor(context,
            if (selected) R.color.filter_option_checked_text else R.color.filter_text))
        holder.setBackgroundResource(R.id.tv_property_title,
            if (selected) R.color.filter_option_checked_bg else R.color.filter_option_bg)
    }
}
