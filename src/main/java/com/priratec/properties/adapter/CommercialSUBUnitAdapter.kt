/*
 * Shows each sub-unit's alias and registers spinner_sub for child clicks, so a tap on it reaches
 * the host's child-click listener with that row's position rather than the row click.
 */
package com.priratec.properties.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.properties.R
import com.priratec.properties.bean.response.FloorUnitGroupMembersR

class CommercialSUBUnitAdapter : BaseAdapter<FloorUnitGroupMembersR>(R.layout.item_commercial_sub_unit){

    init {
        addChildClickViewIds(R.id.spinner_sub)
    }

    override fun convert(holder: BaseViewHolder, item: FloorUnitGroupMembersR) {
            holder.setText(R.id.tv_sub_title,item.aliasC)
    }
}
