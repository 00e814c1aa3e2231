/*
 * Binds the middle level of the facilities tree. Each row shows a title, an expand icon and a
 * nested FacilitiesThirdAdapter list of the item's children, and that list's visibility follows
 * isShow. Clicks on the icon go to whoever sets the item-child click listener; FacilitiesAdapter
 * uses them to flip isShow and redraw.
 */
package com.priratec.common.business.property.adapter

import android.annotation.SuppressLint
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.db.entities.PickListData
import com.priratec.common.db.entities.TreeData

class FacilitiesSecondAdapter(layoutResId: Int, data: List<TreeData<PickListData>>) :
    BaseAdapter<TreeData<PickListData>>(layoutResId, data) {
    init {
        // Registering iv_show here is what lets taps on it reach the child-click listener.
        addChildClickViewIds(R.id.iv_show)
    }
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun convert(holder: BaseViewHolder, item: TreeData<PickListData>) {
        holder.setText(R.id.tv_title, item.value)
        val imageView = holder.getView<AppCompatImageView>(R.id.iv_show)
        // Both branches set the icon and the visibility, so a recycled row never keeps another
        // item's expanded state.
        if (item.isShow){
            imageView.setImageDrawable(context.getDrawable(R.mipmap.ic_pack_up))
            holder.itemView.findViewById<RecyclerView>(R.id.rv_second_inventory).visibility=View.VISIBLE
        }else{
            holder.itemView.findViewById<RecyclerView>(R.id.rv_second_inventory).visibility=View.GONE
            imageView.setImageDrawable(context.getDrawable(R.mipmap.ic_open))
        }
        val inventoryTitleAdapter = FacilitiesThirdAdapter(R.layout.adapter_item_facilities_content, item.child)
        holder.itemView.findViewById<RecyclerView>(R.id.rv_second_inventory).layoutManager =
            LinearLayoutManager(context)
        holder.itemView.findViewById<RecyclerView>(R.id.rv_second_inventory).adapter =
            inventoryTitleAdapter
    }
}
