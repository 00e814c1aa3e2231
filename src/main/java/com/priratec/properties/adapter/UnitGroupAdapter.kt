/*
 * Fills each card from one UnitGroup and wires its menu anchor. The popup is rebuilt on every tap
 * from the group's unitR as it is at that moment. Each menu item uses one string resource as both
 * its id and its title, so the click handler can switch on the same ids it added.
 */
package com.priratec.properties.adapter

import android.widget.PopupMenu
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.properties.R
import com.priratec.properties.bean.response.UnitGroup

/**
 * The tower structure's merged unit groups: each row shows the group and its floor; its menu
 * hands the chosen action to [listener] (a group without a unit offers create, one with a unit
 * offers its detail and edit).
 */
class UnitGroupAdapter : BaseAdapter<UnitGroup>(R.layout.item_unit_group) {

    /**
     * While this is null, every menu choice is dropped.
     */
    var listener: UnitGroupListener? = null

    override fun convert(holder: BaseViewHolder, item: UnitGroup) {
        holder.setText(R.id.tv_unit_alias, item.aliasC)
        holder.setText(R.id.tv_floor_alias, item.floorR?.aliasC)
        holder.itemView.setBackgroundResource(
            if (item.isGroupCheck) R.drawable.card_unit_select else R.drawable.card_unit_un_select
        )
        holder.getView<android.view.View>(R.id.spinner_group).setOnClickListener { anchor ->
            val hasUnit = !item.unitR.isNullOrEmpty()
            // A null or empty unitR gives three entries: create, edit alias and delete. Any unit
            // gives four: detail, edit unit, edit alias and delete.
            val actions = if (hasUnit) listOf(R.string.bottom_button_text_unit_detail, R.string.lb_edit_unit)
            else listOf(R.string.bottom_button_text_createunit)
            val menu = PopupMenu(anchor.context, anchor)
            (actions + R.string.bottom_button_text_edit_alias + R.string.bottom_button_text_delete)
                .forEach { menu.menu.add(0, it, 0, it) }
            menu.setOnMenuItemClickListener {
                // Only the five ids added above can arrive here, so the else branch is reached by
                // delete alone.
                when (it.itemId) {
                    R.string.bottom_button_text_unit_detail -> listener?.onUnitDetail(item)
                    R.string.lb_edit_unit -> listener?.onEditUnit(item)
                    R.string.bottom_button_text_createunit -> listener?.onCreateUnit(item)
                    R.string.bottom_button_text_edit_alias -> listener?.onEditAlias(item)
                    else -> listener?.onDelete(item)
                }
                // Returning true marks the menu click as handled.
                true
            }
            menu.show()
        }
    }

    interface UnitGroupListener {
        fun onCreateUnit(unit: UnitGroup)
        fun onDelete(unit: UnitGroup)
        fun onEditAlias(unit: UnitGroup)
        fun onEditUnit(unit: UnitGroup)
        fun onUnitDetail(unit: UnitGroup)
    }
}
