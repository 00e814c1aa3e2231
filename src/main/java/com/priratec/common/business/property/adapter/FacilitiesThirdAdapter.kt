/*
 * Binds the leaf level of the facilities tree by writing each item's value into tv_content; it has
 * no children, clicks or state of its own.
 */
package com.priratec.common.business.property.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.db.entities.PickListData
import com.priratec.common.db.entities.TreeData

class FacilitiesThirdAdapter(layoutResId: Int, data: List<TreeData<PickListData>>) :
    BaseAdapter<TreeData<PickListData>>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: TreeData<PickListData>) {
        holder.setText(R.id.tv_content, item.value)
    }
}
