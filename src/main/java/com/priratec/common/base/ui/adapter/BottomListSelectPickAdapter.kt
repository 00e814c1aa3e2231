/*
 * Single-choice list of PickListData in which each row shows valueC and is ticked when valueC
 * equals the selected value passed in.
 */
package com.priratec.common.base.ui.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.db.entities.PickListData

class BottomListSelectPickAdapter(data: List<PickListData>?, selectedValue: String?)
    : BaseAdapter<PickListData>(R.layout.item_bottom_select_signle, data) {

    private var selectedValue = selectedValue

    override fun convert(holder: BaseViewHolder, item: PickListData) {
        holder.setText(R.id.addcont_radio_text, item.valueC)
        // The check box state is set on every bind, so recycled rows never keep an old tick.
        holder.getView<CheckBox>(R.id.addcont_radio_cb).isChecked = selectedValue == item.valueC
    }

}
