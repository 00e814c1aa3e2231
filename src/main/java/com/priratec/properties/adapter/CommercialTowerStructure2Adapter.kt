/*
 * Binds one floor per row. Each bind sets whether a missing-gross hint shows, sizes the row from
 * columnCount, and fills a horizontal nested list with a new CommercialTowerStructureUnitAdapter.
 * A tap on any unit reports the outer row position to listener, and touches on the nested list are
 * handed to the row view. minGross and columnCount are read only inside convert, so changing them
 * affects only rows bound afterwards.
 */
package com.priratec.properties.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.properties.R
import com.priratec.properties.bean.response.CommercialFloor
import com.priratec.util.dp2px
import java.math.BigDecimal

class CommercialTowerStructure2Adapter :
    BaseAdapter<CommercialFloor>(R.layout.item_commercial_tower_structure_2) {

    var listener: ItemClickListener? = null
    var minGross: BigDecimal? = null
    var maxGross: BigDecimal? = null
    var columnCount: Int? = null

    override fun convert(holder: BaseViewHolder, item: CommercialFloor) {
        val towerLayout: ConstraintLayout = holder.getView(R.id.parent)
        // The hint is hidden only when minGross is set and this floor's gross is above zero; a
        // null, zero or negative gross shows it.
        if (minGross != null && item.grossC != null && item.grossC!! > BigDecimal.ZERO) {
            holder.getView<TextView>(R.id.tv_tower_gross_not_tips).visibility = View.GONE
        } else {
            holder.getView<TextView>(R.id.tv_tower_gross_not_tips).visibility = View.VISIBLE
        }

        // Width grows with the column count: 5 columns give 5 × 90 dp = 450 dp, while 3 or fewer,
        // or no count, give a fixed 400 dp.
        if (columnCount != null && columnCount!! > 3) {
            towerLayout.layoutParams = LinearLayout.LayoutParams(
                columnCount!! * dp2px(context, 90f),
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        } else {
            towerLayout.layoutParams =
                LinearLayout.LayoutParams(dp2px(context, 400f), LinearLayout.LayoutParams.WRAP_CONTENT)
        }


        // The nested position is ignored; every unit tap sends the outer row's adapterPosition,
        // read at tap time.
        val unitAdapter = CommercialTowerStructureUnitAdapter()
        unitAdapter.setNewInstance(item.floorUnitsR?.toMutableList())
        unitAdapter.setOnItemClickListener { adapter, view, position ->
            listener?.onPositionClick(holder.adapterPosition)
        }
        val unitList =
            holder.getView<RecyclerView>(R.id.rv_unit)

        unitList.setOnTouchListener(TowerStructure2TouchListener(holder))
        unitList.adapter = unitAdapter
        unitList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    }

    interface ItemClickListener {
        fun onPositionClick(position: Int)
    }
}
