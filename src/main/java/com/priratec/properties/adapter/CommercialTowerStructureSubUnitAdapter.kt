package com.priratec.properties.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.properties.R
import com.priratec.properties.bean.response.FloorUnitGroupMembersR

/**
 * Rows bind nothing from the item; only the layout is shown for each sub unit.
 */
class CommercialTowerStructureSubUnitAdapter :
    BaseAdapter<FloorUnitGroupMembersR>(R.layout.item_commercial_tower_structure_sub_unit) {

    override fun convert(holder: BaseViewHolder, item: FloorUnitGroupMembersR) {

    }

}
