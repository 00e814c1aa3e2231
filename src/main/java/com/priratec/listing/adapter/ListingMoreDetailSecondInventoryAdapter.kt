/*
 * Renders the second level of an inventory tree. Each row shows its value as a title and hosts a
 * nested list, which a ListingMoreDetailThirdInventoryAdapter fills from the row's children. The
 * row's isShow flag is read on every bind and decides both the arrow icon and whether the nested
 * list is visible.
 */
package com.priratec.listing.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.db.entities.PickListData
import com.priratec.common.db.entities.TreeData
import com.priratec.listing.R

class ListingMoreDetailSecondInventoryAdapter(layoutResId: Int, data: MutableList<TreeData<PickListData>>)
    : BaseAdapter<TreeData<PickListData>>(layoutResId, data) {

    init {
        // Registers the arrow for child-click callbacks. The row's look changes only after isShow
        // is changed and the row is bound again.
        addChildClickViewIds(R.id.iv_show)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun convert(holder: BaseViewHolder, item: TreeData<PickListData>) {
        holder.setText(R.id.tv_title, item.value)
        val view = holder.getView<AppCompatImageView>(R.id.iv_show)
        if (item.isShow) {
            view.setImageDrawable(context.getDrawable(R.mipmap.ic_pack_up))
            holder.itemView.findViewById<RecyclerView>(R.id.rv_second_inventory).setVisibility(View.VISIBLE)
        } else {
            view.setImageDrawable(context.getDrawable(R.mipmap.ic_open))
            holder.itemView.findViewById<RecyclerView>(R.id.rv_second_inventory).setVisibility(View.GONE)
        }
        // A new adapter is built on each bind, so a recycled row never shows the children of the
        // item it held before.
        val mAdapter = ListingMoreDetailThirdInventoryAdapter(
            R.layout.adapter_item_inventoty_content, item.child
        )
        holder.itemView.findViewById<RecyclerView>(R.id.rv_second_inventory).apply {
            layoutManager = LinearLayoutManager(this@ListingMoreDetailSecondInventoryAdapter.context)
            adapter = mAdapter
        }
    }
}
