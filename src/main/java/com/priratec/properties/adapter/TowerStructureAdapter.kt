/*
 * Binds each floor as two tappable cells, one for the physical floor number and one for the alias,
 * and forwards taps to TowerStructureListener. The Floor item's enable and check flags decide each
 * cell's look. A checked cell shows the select card and a tick icon. An unchecked cell shows the
 * unselected card when enabled and the disabled card when not.
 */
package com.priratec.properties.adapter

import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.properties.R
import com.priratec.properties.bean.response.Floor
import com.priratec.properties.bean.response.FloorUnitsR
import com.priratec.util.TextUtil

class TowerStructureAdapter : BaseAdapter<Floor>(R.layout.item_tower_structure) {

    var listener: TowerStructureListener? = null
    var selectMode = false

    override fun convert(
        holder: BaseViewHolder,
        item: Floor
    ) {
        val tvFloor = holder.getView<AppCompatTextView>(R.id.tv_floor)
        val tvAlias = holder.getView<AppCompatTextView>(R.id.tv_alias)
        val clFloor = holder.getView<ConstraintLayout>(R.id.cl_floor)
        val clAlias = holder.getView<ConstraintLayout>(R.id.cl_alias)
        val ivAliasSelect = holder.getView<ImageView>(R.id.iv_alias_select)
        val ivFloorSelect = holder.getView<ImageView>(R.id.iv_floor_select)
        // A null floor number is shown as empty text.
        tvFloor.text = item.physicalFloorC?.let { TextUtil.toRoomFormat(it) } ?: ""
        tvAlias.text = item.aliasC.toString()

        clFloor.setOnClickListener {
            // adapterPosition is read at tap time, so the reported position follows later inserts
            // or removals.
            listener?.onFloorClick(item, holder.adapterPosition)
        }
        clAlias.setOnClickListener {
            listener?.onAliasClick(item, holder.adapterPosition)
        }
        // A disabled cell does not take taps, so its listener does not fire.
        clFloor.isEnabled = item.isFloorEnable
        clAlias.isEnabled = item.isAliasEnable
        // Check state takes priority over enable state, so a checked but disabled cell still shows
        // the select background.
        if (!item.isFloorCheck) {
            clFloor.setBackgroundResource(
                if (item.isFloorEnable) {
                    R.drawable.card_unit_un_select
                } else {
                    R.drawable.card_unit_un_enable
                }
            )
            ivFloorSelect.visibility = GONE
        } else {
            clFloor.setBackgroundResource(R.drawable.card_unit_select)
            ivFloorSelect.visibility = VISIBLE
        }
        if (!item.isAliasCheck) {
            clAlias.setBackgroundResource(
                if (item.isAliasEnable) {
                    R.drawable.card_unit_un_select
                } else {
                    R.drawable.card_unit_un_enable
                }
            )
            ivAliasSelect.visibility = GONE
        } else {
            clAlias.setBackgroundResource(R.drawable.card_unit_select)
            ivAliasSelect.visibility = VISIBLE
        }
    }

    /**
     * This callback interface is shared with TowerStructure2Adapter, whose unit taps use
     * onUnitClick and onUnitSelect. This adapter calls only the floor and alias methods.
     */
    interface TowerStructureListener {
        fun onUnitClick(item: FloorUnitsR, position: Int)
        fun onFloorClick(item: Floor, position: Int)
        fun onAliasClick(item: Floor, position: Int)
        fun onUnitSelect(item: FloorUnitsR, position: Int)
    }
}
