/*
 * Single-choice list of listing statuses that shows each item's value and ticks the one equal to
 * the selected value. Statuses named in disabledStatuses are shown greyed and cannot be tapped.
 */
package com.priratec.common.base.ui.adapter

import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.db.entities.MetaPickListData

class BottomListingStatusAdapter(data: List<MetaPickListData>?, selectedValue: String?)
    : BaseAdapter<MetaPickListData>(R.layout.item_bottom_select_signle, data) {

    private var selectedValue = selectedValue
    /**
     * Public and replaceable; matching against item.value is exact and case-sensitive.
     */
    var disabledStatuses = arrayOf("Under Offer","Duplicate","Sold", "Leased", "System Closed","Inactive","Closed - Import","Shop","Office","Warehouse")

    /**
     * Both branches set enabled, clickable and colour explicitly, so a recycled row never keeps
     * the other state. A disabled status that equals the selected value is still shown ticked.
     */
    override fun convert(holder: BaseViewHolder, item: MetaPickListData) {
        holder.setText(R.id.addcont_radio_text, item.value)
        var setable = true
        disabledStatuses.forEach {
            if (it == item.value) {
                setable = false
            }
        }
        if (setable){
            holder.getView<ConstraintLayout>(R.id.cl_select_item).isEnabled = true
            holder.getView<ConstraintLayout>(R.id.cl_select_item).isClickable = true
            holder.getView<AppCompatTextView>(R.id.addcont_radio_text).setTextColor(context.getColor(R.color.text_color_3))
        } else {
            holder.getView<ConstraintLayout>(R.id.cl_select_item).isEnabled = false
            holder.getView<ConstraintLayout>(R.id.cl_select_item).isClickable = false
            holder.getView<AppCompatTextView>(R.id.addcont_radio_text).setTextColor(context.getColor(R.color.hint_color_1))
        }
        holder.getView<CheckBox>(R.id.addcont_radio_cb).isChecked = selectedValue == item.value
    }

}
