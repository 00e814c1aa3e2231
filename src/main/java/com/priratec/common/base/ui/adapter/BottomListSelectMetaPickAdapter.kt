/*
 * Single-choice list of MetaPickListData in which each row shows the item's label and ticks its
 * check box when that label equals the selected value given at construction.
 */
package com.priratec.common.base.ui.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.db.entities.MetaPickListData

class BottomListSelectMetaPickAdapter(data: List<MetaPickListData>?, selectedValue: String?)
    : BaseAdapter<MetaPickListData>(R.layout.item_bottom_select_signle, data) {

    private var selectedLabel = selectedValue

    override fun convert(holder: BaseViewHolder, item: MetaPickListData) {
        holder.setText(R.id.addcont_radio_text, item.label)
        // Matching is by label text, not by any id.
        holder.getView<CheckBox>(R.id.addcont_radio_cb).isChecked = selectedLabel == item.label
    }

}
