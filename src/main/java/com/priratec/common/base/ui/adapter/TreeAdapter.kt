/*
 * Binds one tree node row. The selection icon follows selectType, the title shows the node's
 * value, and the next arrow appears only when the node has children. The selection icon, the title
 * and the arrow all report child clicks to the adapter.
 */
package com.priratec.common.base.ui.adapter

import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.db.entities.TreeData
import skin.support.widget.SkinCompatImageView

class TreeAdapter<E>(@LayoutRes layoutResId: Int, data: MutableList<TreeData<E>>) :
    BaseAdapter<TreeData<E>>(layoutResId, data) {
    init {
        addChildClickViewIds(R.id.iv_select, R.id.tv_location_title)
        addChildClickViewIds(R.id.iv_next)
    }

    override fun convert(holder: BaseViewHolder, item: TreeData<E>) {
        // selectType 1, 2 and 3 choose the checkbox, selected and checked images; any other value
        // leaves the icon as the recycled view last had it.
        when (item.selectType) {
            1 -> holder.getView<SkinCompatImageView>(R.id.iv_select)
                .setImageResource(R.mipmap.bt_checkbox)

            2 -> holder.getView<SkinCompatImageView>(R.id.iv_select)
                .setImageResource(R.mipmap.ic_selected)

            3 -> holder.getView<SkinCompatImageView>(R.id.iv_select)
                .setImageResource(R.mipmap.bt_checked)

        }
        holder.setText(R.id.tv_location_title, item.value)
        // A null child list and an empty one both hide the arrow with GONE, which also frees its
        // space in the row.
        if (item.child.isNullOrEmpty()) {
            holder.getView<AppCompatImageView>(R.id.iv_next).visibility = View.GONE
        } else {
            holder.getView<AppCompatImageView>(R.id.iv_next).visibility = View.VISIBLE
        }
    }
}
