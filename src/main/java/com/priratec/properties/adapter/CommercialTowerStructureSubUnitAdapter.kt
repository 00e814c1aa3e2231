package com.priratec.properties.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.properties.R
import com.priratec.properties.bean.response.FloorUnitGroupMembersR

/**
 * Each sub unit shows as a cell of its own, reading its alias.
 */
class CommercialTowerStructureSubUnitAdapter :
    BaseAdapter<FloorUnitGroupMembersR>(R.layout.item_commercial_tower_structure_sub_unit) {

    override fun convert(holder: BaseViewHolder, item: FloorUnitGroupMembersR) {
        holder.setText(R.id.tv_unit, item.aliasC)
    }

}
