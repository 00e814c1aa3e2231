/*
 * Binds view-sheet listings and takes swipe and drag callbacks through ItemMoveListener. A
 * dismissed row is reported to the ItemSelectListener by id and position, and a moved row swaps
 * places in the data list.
 */
package com.priratec.opportunities.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import opportunities.callback.ItemMoveListener
import opportunities.callback.ItemSelectListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.business.listing.adapter.BaseListingAdapter
import com.priratec.common.business.listing.bean.response.ListingsResp
import com.priratec.opportunities.R
import java.util.Collections

class OppoViewSheetAdapter(private val deleteListening: ItemSelectListener) :
    BaseListingAdapter(R.layout.rv_item_view_sheet), ItemMoveListener {

    override fun onItemDismissed(position: Int) {
        // The row is not removed from data here, and a row with a null id reports nothing.
        data[position].id?.let { deleteListening.onItemSelected(it, position) }
    }

    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        Collections.swap(data, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun convert(holder: BaseViewHolder, item: ListingsResp) {
        super.convert(holder, item)
        // Elevation and vertical offset are reset so a reused row starts flat.
        holder.getView<ConstraintLayout>(R.id.cl_rental).elevation = 0f
        holder.getView<ConstraintLayout>(R.id.cl_rental).translationY = 0f
    }
}
