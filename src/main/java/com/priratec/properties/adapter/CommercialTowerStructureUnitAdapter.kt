/*
 * Binds one unit cell in one of two modes. A unit with no sublet units shows its own layout and
 * marker lines. Otherwise that layout is hidden, and the aliases of up to three sublets appear in
 * a nested horizontal list through CommercialTowerStructureSubUnitAdapter, with a tips view shown
 * when more exist. Touches on that nested list are handed to the cell view through
 * UnitTouchListener.
 */
package com.priratec.properties.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.properties.R
import com.priratec.properties.bean.response.CommercialFloorUnitsR
import com.priratec.properties.bean.response.FloorUnitGroupMembersR

class CommercialTowerStructureUnitAdapter :
    BaseAdapter<CommercialFloorUnitsR>(R.layout.item_commercial_tower_structure_unit) {

    override fun convert(holder: BaseViewHolder, item: CommercialFloorUnitsR) {
        holder.setText(R.id.tv_unit, item.aliasC)

        val llUnit = holder.getView<LinearLayout>(R.id.ll_unit)
        val llSubUnit =
            holder.getView<RecyclerView>(R.id.rv_sub_unit)

        // A null list and an empty list both take this branch.
        if (item.subletFloorUnitsR.isNullOrEmpty()) {
            llUnit.visibility = View.VISIBLE
            holder.getView<RelativeLayout>(R.id.ll_sub_unit).visibility = View.GONE
            // line1 is visible in both cases; only line2 depends on isCreateUnit.
            if (item.isCreateUnit){
                holder.getView<TextView>(R.id.line1).visibility = View.VISIBLE
                holder.getView<TextView>(R.id.line2).visibility = View.VISIBLE
            }else{
                holder.getView<TextView>(R.id.line1).visibility = View.VISIBLE
                holder.getView<TextView>(R.id.line2).visibility = View.GONE
            }

        } else {
            llUnit.visibility = View.GONE
            holder.getView<RelativeLayout>(R.id.ll_sub_unit).visibility = View.VISIBLE

            // At most three sub units are shown; the tips view marks that more exist
            val subList = mutableListOf<FloorUnitGroupMembersR>()
            // For example, 5 sublets show the tips view and copy indices 0 to 2. Exactly 3 sublets
            // take the else branch, which shows all three and hides the tips view.
            if (item.subletFloorUnitsR?.size ?: 0 > 3) {
                holder.getView<TextView>(R.id.tv_tips).visibility = View.VISIBLE
                for (i in item.subletFloorUnitsR!!.indices) {
                    if (i < 3) {
                        subList.add(item.subletFloorUnitsR!![i])
                    }
                }
            } else {
                if (item.subletFloorUnitsR != null) {
                    holder.getView<TextView>(R.id.tv_tips).visibility = View.GONE
                    subList.addAll(item.subletFloorUnitsR!!)
                }

            }

            // A new sub-unit adapter and layout manager are attached on every bind, so the cell
            // never shows the previous unit's sublets.
            llSubUnit.setOnTouchListener(UnitTouchListener(holder))
            val unitAdapter = CommercialTowerStructureSubUnitAdapter()
            unitAdapter.setNewInstance(subList)
            llSubUnit.adapter = unitAdapter
            llSubUnit.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

}
