/*
 * Two-level list adapter: each outer row shows a tree node's value and hosts an inner list of that
 * node's children. The inner list uses a fresh ListingMoreDetailSecondInventoryAdapter, whose
 * show-icon clicks are handled by ItemShowToggleListener.
 */
package com.priratec.listing.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.db.entities.PickListData
import com.priratec.common.db.entities.TreeData
import com.priratec.listing.R

class ListingMoreDetailInventoryAdapter (layoutResId: Int, data: List<TreeData<PickListData>>): BaseAdapter<TreeData<PickListData>>(layoutResId, data){

    override fun convert(helper: BaseViewHolder, item: TreeData<PickListData>) {
        helper.setText(R.id.tv_title, item.value)
        // A new inner adapter and layout manager are created on every bind, so the expanded state
        // survives only through the isShow flags stored in the TreeData items.
        val secondAdapter = ListingMoreDetailSecondInventoryAdapter(R.layout.adapter_item_listings_more_details_inventory, item.child)
        helper.itemView.findViewById<RecyclerView>(R.id.rv_second_inventory).layoutManager = LinearLayoutManager(context)
        helper.itemView.findViewById<RecyclerView>(R.id.rv_second_inventory).adapter = secondAdapter
        secondAdapter.setOnItemChildClickListener(ItemShowToggleListener(secondAdapter))
    }
}
