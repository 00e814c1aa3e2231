/*
 * Binds each floor as a row that holds its own horizontal list of units, built with a new
 * TowerStructureUnitAdapter on every bind. A unit tap goes to listener.onUnitSelect when
 * selectMode is true at tap time and to onUnitClick otherwise, and nothing happens while listener
 * is null.
 */
package com.priratec.properties.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.TowerStructureBaseAdapter
import com.priratec.properties.R
import com.priratec.properties.bean.response.Floor

class TowerStructure2Adapter : TowerStructureBaseAdapter<Floor>(
    R.layout.item_tower_structure_2
) {

    var listener: TowerStructureAdapter.TowerStructureListener? = null
    var selectMode = false

    override fun convert(holder: BaseViewHolder, item: Floor) {
        val adapter = TowerStructureUnitAdapter()
        adapter.setList(item.floorUnitsR?.toMutableList())
        adapter.setOnItemClickListener { _, _, pos ->
            if (selectMode) {
                // A tap can only come from a unit filled from floorUnitsR, and pos indexes that
                // same list.
                listener?.onUnitSelect(item.floorUnitsR!![pos], pos)
            } else {
                listener?.onUnitClick(item.floorUnitsR!![pos], pos)
            }
        }
        val view = holder.getView<RecyclerView>(R.id.rv_unit)
        view.adapter = adapter
        view.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        bindRecyclerView(view)
    }
}
