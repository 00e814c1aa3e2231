/*
 * Binds each commercial floor unit row with its alias, its gross area plus an abbreviated unit of
 * measurement, and an optional nested list of sublet units shown in a child RecyclerView. The
 * spinner icon reports unit clicks through clickListener. Child clicks in the nested adapter
 * report sub-unit clicks, tagged with the outer row's position. Expansion state lives only in view
 * visibility, so every bind resets a row to collapsed.
 */
package com.priratec.properties.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.properties.R
import com.priratec.properties.bean.response.CommercialFloorUnitsR
import com.priratec.properties.bean.response.FloorUnitGroupMembersR
import com.priratec.util.TextUtil

class CommercialUnitAdapter : BaseAdapter<CommercialFloorUnitsR>(R.layout.item_floor_detail) {

    /**
     * Read at bind time, so a change only shows on rows bound afterwards or after a notify.
     */
    var unitOfMeasurement: String? = null
    var unitGroupName: String? = null
    /**
     * Read when a click happens, not when the row binds, so it can be assigned after the list is
     * shown.
     */
    var clickListener: UnitClickListener? = null

    /**
     * Both callbacks get holder.adapterPosition of the outer row, which can be
     * RecyclerView.NO_POSITION (-1) while the row is being removed.
     */
    interface UnitClickListener {
        fun onUnitClick(floorDetail: FloorUnitGroupMembersR?, position: Int)
        fun onSubUnitClick(floorDetail: FloorUnitGroupMembersR?, position: Int)
    }

    // Maps a unit name to its abbreviation; unknown units are returned unchanged.
    private fun getUnitOfMeasurementData(unit: String): String {
        // Matching is exact and case-sensitive, so "square meter" comes back unchanged, and an
        // empty string stays empty.
        return when (unit) {
            "Hectare" -> "HA"
            "Acre" -> "AC"
            "Square Meter" -> "SQM"
            "Square Foot" -> "SQFT"
            "Square Yard" -> "SQ YD"
            else -> unit
        }
    }

    override fun convert(holder: BaseViewHolder, item: CommercialFloorUnitsR) {
        holder.setText(R.id.tv_unit_alias, item.aliasC)

        // With no unit of measurement the suffix is empty, and a null grossC prints as an empty
        // value, e.g. "Gross:  ".
        holder.setText(
            R.id.tv_unit_gross,
            "Gross: ${item.grossC?.let { TextUtil.toRoomFormat(it) } ?: ""} ${getUnitOfMeasurementData(unitOfMeasurement ?: "")}"
        )

        // An empty sublet list is treated like null. Visibility is reset here because a recycled
        // holder may still show a previous row's expanded state.
        if (item.subletFloorUnitsR!=null && item.subletFloorUnitsR!!.isNotEmpty()) {
            holder.getView<AppCompatImageView>(R.id.iv_arrow).visibility = View.VISIBLE
            holder.getView<AppCompatTextView>(R.id.tv_sub_unit_num).visibility = View.VISIBLE
            holder.getView<RecyclerView>(R.id.iv_sub_unit).visibility = View.GONE
            holder.getView<LinearLayout>(R.id.lien1).visibility = View.GONE
            holder.getView<AppCompatImageView>(R.id.iv_arrow).setImageResource(R.mipmap.icon_listing_price_cheveron_down)

            val recyclerView = holder.getView<RecyclerView>(R.id.iv_sub_unit)
            // A fresh nested adapter is built on every bind, replacing the one left by any earlier
            // bind of this holder.
            CommercialSUBUnitAdapter().apply {
                 setNewInstance(item.subletFloorUnitsR!!.toMutableList())
                    holder.setText(R.id.tv_sub_unit_num, item.subletFloorUnitsR!!.size.toString())

                 // position indexes the nested list, e.g. tapping the third sublet passes
                 // subletFloorUnitsR[2].
                 setOnItemChildClickListener { adapter, view, position ->
                    clickListener?.onSubUnitClick(item.subletFloorUnitsR!!.get(position), holder.adapterPosition)
                }

                recyclerView.adapter = this
                // LinearLayoutManager defaults to a vertical list.
                recyclerView.layoutManager = LinearLayoutManager(this@CommercialUnitAdapter.context)
            }
        } else {
            // Rows without sublets hide the whole sub-unit area; rows with sublets start collapsed.
            holder.getView<RecyclerView>(R.id.iv_sub_unit).visibility = View.GONE
            holder.getView<AppCompatImageView>(R.id.iv_arrow).visibility = View.GONE
            holder.getView<AppCompatTextView>(R.id.tv_sub_unit_num).visibility = View.GONE
            holder.getView<LinearLayout>(R.id.lien1).visibility = View.GONE
        }

        // Listeners are reassigned on each bind so that they capture the current item rather than
        // a recycled one.
        holder.getView<ImageView>(R.id.spinner_group).setOnClickListener {
            // Only the first entry of unitR is reported, and a null or empty unitR reports null.
            clickListener?.onUnitClick(item.unitR?.firstOrNull(), holder.adapterPosition)
        }

        holder.getView<AppCompatImageView>(R.id.iv_arrow).setOnClickListener {
            val subUnitView = holder.getView<RecyclerView>(R.id.iv_sub_unit)
            val arrowView = holder.getView<AppCompatImageView>(R.id.iv_arrow)
            // The toggle reads the RecyclerView's current visibility, and lien1 and the chevron
            // follow it. After a bind the list is GONE, so the first tap expands and the second
            // collapses.
            if (subUnitView.visibility == View.VISIBLE) {
                subUnitView.visibility = View.GONE
                holder.getView<LinearLayout>(R.id.lien1).visibility = View.GONE
                arrowView.setImageResource(R.mipmap.icon_listing_price_cheveron_down)
            } else {
                subUnitView.visibility = View.VISIBLE
                holder.getView<LinearLayout>(R.id.lien1).visibility = View.VISIBLE
                arrowView.setImageResource(R.mipmap.icon_listing_cheveron_up)
            }
        }
    }
}
