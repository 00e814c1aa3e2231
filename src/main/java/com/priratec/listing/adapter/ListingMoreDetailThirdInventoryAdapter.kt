/*
 * Binds the lowest inventory level, where each row shows only the item's value in tv_content; any
 * children the item has are not displayed by this adapter.
 */
package com.priratec.listing.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.db.entities.PickListData
import com.priratec.common.db.entities.TreeData
import com.priratec.listing.R

class ListingMoreDetailThirdInventoryAdapter(
    layoutResId: Int,
    data: MutableList<TreeData<PickListData>>
) : BaseAdapter<TreeData<PickListData>>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: TreeData<PickListData>) {
        holder.setText(R.id.tv_content, item.value)
    }
}
