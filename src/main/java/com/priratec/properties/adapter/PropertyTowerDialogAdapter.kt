/*
 * Shows each tower detail item as a title and content pair, passing the title through
 * StringUtil.isEmptyValue and the content through StringUtil.isEmptyValues before setting the
 * text.
 */
package com.priratec.properties.adapter

import property.tower.dialog.PropertyTowerDialog
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.properties.R
import com.priratec.util.StringUtil

class PropertyTowerDialogAdapter : BaseAdapter<PropertyTowerDialog.DetailItem>(R.layout.item_property_tower_dialog) {
    override fun convert(holder: BaseViewHolder, item: PropertyTowerDialog.DetailItem) {
       holder.setText(R.id.tvTitle,StringUtil.isEmptyValue(item.title))
        holder.setText(R.id.tvContent,StringUtil.isEmptyValues(item.content))

    }

}
