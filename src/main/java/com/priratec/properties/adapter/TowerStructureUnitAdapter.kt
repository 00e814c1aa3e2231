/*
 * Binds each floor unit to a card whose line views, background and check mark follow the unit's
 * create, enable and check flags. The background is chosen by priority: a single-unit check comes
 * first, then a group check, then the enabled or disabled look.
 */
package com.priratec.properties.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.properties.R
import com.priratec.properties.bean.response.FloorUnitsR

import skin.support.constraint.SkinCompatConstraintLayout

class TowerStructureUnitAdapter : BaseAdapter<FloorUnitsR>(R.layout.item_tower_structure_unit) {

    override fun convert(holder: BaseViewHolder, item: FloorUnitsR) {
        holder.setText(R.id.tv_unit,item.aliasC)

        // Both branches set the line views because a recycled row would otherwise keep the
        // previous item's visibility.
        if(item.isCreateUnit){
            holder.getView<LinearLayout>(R.id.line1).visibility=View.VISIBLE
            holder.getView<LinearLayout>(R.id.line2).visibility=View.VISIBLE
        }else{
            holder.getView<LinearLayout>(R.id.line1).visibility=View.GONE
            holder.getView<LinearLayout>(R.id.line2).visibility=View.GONE
        }

        val cl_unit=holder.getView<SkinCompatConstraintLayout>(R.id.cl_unit)
        val viewSelect=holder.getView<ImageView>(R.id.iv_create_select)
        // A disabled card takes no clicks, and the enable flag also picks the unselected
        // background below.
        cl_unit.isEnabled=item.isenable
        //单独选中单号
        if(item.isUnitCheck){
            cl_unit.setBackgroundResource(R.drawable.card_unit_select)
            viewSelect.visibility=View.VISIBLE
            //单元全选
        }else if(item.isGroupCheck){
            cl_unit.setBackgroundResource(R.drawable.card_main_bord_rr)
            viewSelect.visibility=View.GONE
        }else{
            cl_unit.setBackgroundResource(
                if(item.isenable)R.drawable.card_unit_un_select
                else R.drawable.card_unit_un_enable
            )
            viewSelect.visibility=View.GONE
        }
    }
}
