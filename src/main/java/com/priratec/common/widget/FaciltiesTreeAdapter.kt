/*
 * Binds one tree node per row: it colours the title by the node's selectType and shows the next
 * arrow only when the node has children.
 */
package com.priratec.common.widget

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.db.entities.TreeData

class FaciltiesTreeAdapter<E>(
    layoutResId: Int,
    data: MutableList<TreeData<E>>,
) : BaseAdapter<TreeData<E>>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: TreeData<E>) {
        // Codes 2 and 3 share one colour; any other value sets no colour, so the row keeps the
        // colour from its last bind.
        when (item.selectType) {
            1 -> holder.setTextColorRes(R.id.tv_location_title, R.color.text_color_3)
            2 -> holder.setTextColorRes(R.id.tv_location_title, R.color.auxiliary_color_4)
            3 -> holder.setTextColorRes(R.id.tv_location_title, R.color.auxiliary_color_4)
        }
        if (item.child.isEmpty()) {
            holder.getView<AppCompatImageView>(R.id.iv_next).visibility = View.GONE
        } else {
            holder.getView<AppCompatImageView>(R.id.iv_next).visibility = View.VISIBLE
        }
        holder.setText(R.id.tv_location_title, item.value)
    }
}
