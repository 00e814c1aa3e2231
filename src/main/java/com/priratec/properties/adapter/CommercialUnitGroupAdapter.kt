package com.priratec.properties.adapter

import android.view.View
import android.widget.PopupMenu
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.properties.R
import com.priratec.properties.bean.response.CommercialUnitGroup

/**
 * A commercial tower's merged unit groups: each row shows the group and its floor; its menu hands
 * the chosen action to [listener] (a group without a unit offers create, one with a unit offers
 * its detail and a listing of it).
 */
class CommercialUnitGroupAdapter : BaseAdapter<CommercialUnitGroup>(R.layout.item_unit_group) {

    var listener: OnGroupClickListener? = null

    override fun convert(holder: BaseViewHolder, item: CommercialUnitGroup) {
        holder.setText(R.id.tv_unit_alias, item.aliasC)
        holder.setText(R.id.tv_floor_alias, item.floorR?.aliasC)
        holder.itemView.setBackgroundResource(
            if (item.isGroupCheck) R.drawable.card_unit_select else R.drawable.card_unit_un_select
        )
        holder.getView<View>(R.id.spinner_group).setOnClickListener { anchor ->
            val actions = if (item.unitR.isNullOrEmpty()) listOf(R.string.bottom_button_text_createunit)
            else listOf(R.string.bottom_button_text_unit_detail, R.string.lb_create_listing)
            val menu = PopupMenu(anchor.context, anchor)
            (actions + R.string.bottom_button_text_delete).forEach { menu.menu.add(0, it, 0, it) }
            menu.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.string.bottom_button_text_createunit -> listener?.onGroupClick(item)
                    R.string.bottom_button_text_unit_detail -> listener?.onUnitDetailClick(item)
                    R.string.lb_create_listing -> listener?.onListingClick(item)
                    else -> listener?.onDeleteClick(item)
                }
                true
            }
            menu.show()
        }
    }

    interface OnGroupClickListener {
        fun onGroupClick(item: CommercialUnitGroup)
        fun onUnitDetailClick(item: CommercialUnitGroup)
        fun onDeleteClick(item: CommercialUnitGroup)
        fun onListingClick(item: CommercialUnitGroup)
    }
}
