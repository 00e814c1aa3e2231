/*
 * Single-choice list of plain strings in which a row is ticked when its string equals the selected
 * value given at construction.
 */
package com.priratec.common.base.ui.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R

class BottomListSelectSignAdapter(data: List<String>, selectedValue: String?)
    : BaseAdapter<String>(R.layout.item_bottom_select_signle, data) {

    private var selectedValue = selectedValue

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.addcont_radio_text, item)
        holder.getView<CheckBox>(R.id.addcont_radio_cb).isChecked = selectedValue == item
    }

}
