/*
 * Binds each floor as two tappable cells, the physical floor number and the alias. Each cell's
 * enabled state, background and tick icon come from flags on the CommercialFloor item. Taps pass
 * the item and its current position to listener. The adapter never changes those flags itself, so
 * a new selection appears only after the host updates the item and the row is bound again.
 */
package com.priratec.properties.adapter

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.properties.R
import com.priratec.properties.bean.response.CommercialFloor
import com.priratec.util.TextUtil

class CommercialTowerStructureAdapter :
    BaseAdapter<CommercialFloor>(R.layout.item_commercial_tower_structure) {

    var listener: OnFloorClickListener? = null
    override fun convert(holder: BaseViewHolder, item: CommercialFloor) {
        val tvFloor = holder.getView<AppCompatTextView>(R.id.tv_floor)
        val tvAlias = holder.getView<AppCompatTextView>(R.id.tv_alias)
        val clFloor = holder.getView<ConstraintLayout>(R.id.cl_floor)
        val clAlias = holder.getView<ConstraintLayout>(R.id.cl_alias)
        val ivAliasSelect = holder.getView<ImageView>(R.id.iv_alias_select)
        val ivFloorSelect = holder.getView<ImageView>(R.id.iv_floor_select)

        // A null floor number is shown as empty text.
        tvFloor.text = item.physicalFloorC?.let { TextUtil.toRoomFormat(it).toString() } ?: ""
        tvAlias.text = item.aliasC.toString()

        clFloor.setOnClickListener {
            // adapterPosition is read when the tap happens, so it follows any moves since binding;
            // it is RecyclerView.NO_POSITION if the row has already been removed.
            listener?.onFloorClick(item, holder.adapterPosition)
        }

        clAlias.setOnClickListener {
            listener?.onAliasClick(item, holder.adapterPosition)
        }
        // A disabled cell does not react to taps, so listener is not called for it.
        clFloor.isEnabled = item.isFloorEnable
        clAlias.isEnabled = item.isAliasEnable
        // Each branch sets both the background and the tick, so a recycled row never keeps the
        // previous item's selection look.
        if (!item.isFloorCheck) {
            clFloor.background = context.getDrawable(R.color.white)
            ivFloorSelect.visibility = View.GONE
        } else {
            clFloor.background = context.getDrawable(R.drawable.card_unit_select)
            ivFloorSelect.visibility = View.VISIBLE
        }
        if (!item.isAliasCheck) {
            clAlias.background = context.getDrawable(R.color.white)
            ivAliasSelect.visibility = View.GONE
        } else {
            clAlias.background = context.getDrawable(R.drawable.card_unit_select)
            ivAliasSelect.visibility = View.VISIBLE
        }
    }

    interface OnFloorClickListener {
        fun onAliasClick(item: CommercialFloor, position: Int)

        fun onFloorClick(item: CommercialFloor, position: Int)
    }

}
