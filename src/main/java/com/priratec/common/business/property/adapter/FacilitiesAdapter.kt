/*
 * Renders the top level of a three-level facilities tree. Each row shows its title and hosts a
 * nested list of its children through FacilitiesSecondAdapter, which in turn nests
 * FacilitiesThirdAdapter. Expand state lives in each child's isShow flag: it is toggled here and
 * read back when the second level redraws.
 */
package com.priratec.common.business.property.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.db.entities.PickListData
import com.priratec.common.db.entities.TreeData

class FacilitiesAdapter(layoutResId: Int, data: List<TreeData<PickListData>>) :
    BaseAdapter<TreeData<PickListData>>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: TreeData<PickListData>) {
        holder.setText(R.id.tv_title,item.value)
        val inventoryTitleAdapter = FacilitiesSecondAdapter(R.layout.adapter_item_facilities_2, item.child)
        holder.itemView.findViewById<RecyclerView>(R.id.rv_second_inventory).layoutManager =
            LinearLayoutManager(context)
        holder.itemView.findViewById<RecyclerView>(R.id.rv_second_inventory).adapter =
            inventoryTitleAdapter
        // Tapping a child's iv_show flips its isShow and redraws the nested list, so
        // FacilitiesSecondAdapter.convert swaps the icon and shows or hides that child's own list.
        inventoryTitleAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_show){
                inventoryTitleAdapter.data[position].isShow = !inventoryTitleAdapter.data[position].isShow
                inventoryTitleAdapter.notifyDataSetChanged()
            }
        }
    }
}
