/*
 * Binds DefaultFilterRow items into checkbox rows for a multi-select list, where each row's
 * isCheck flag decides whether it is enabled. Each bind sets the label and the enabled styling,
 * then ticks the checkbox if the row's id appears in defaultSelection. Tapping an enabled row
 * flips its checkbox, reports the new state to the listener and rebinds all rows. For the rebound
 * ticks to match what the user picked, defaultSelection must be the same list the listener
 * updates.
 */
package com.priratec.common.widget

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.db.DefaultFilterRow

class MetaPickListEableMultipleAdapter(
    var listener: MetaPickListEableItemListener,
    layoutResId: Int,
    data: List<DefaultFilterRow>?,
    private val defaultSelection: List<DefaultFilterRow>
) :
    BaseAdapter<DefaultFilterRow>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: DefaultFilterRow) {
        val born: AppCompatTextView = holder.getView(R.id.tv_roles_text)
        val checkBox: AppCompatCheckBox = holder.getView(R.id.cb_roles)
        val card: ConstraintLayout = holder.getView(R.id.card)
            born.text = item.label
            // Reset before the id match below so a recycled row never keeps another item's tick.
            checkBox.isChecked = false

        if (item.isCheck){
            born.setTextColor(context.getColor(R.color.text_color_3))
            checkBox.visibility = View.VISIBLE
            card.isClickable = true
        }else{
                card.isClickable = false
            born.setTextColor(context.getColor(R.color.text_color_4))
            checkBox.visibility = View.GONE
        }


        if (defaultSelection.isNotEmpty()) {
            for (value in defaultSelection ) {
                if (value.id == item.id) {
                    checkBox.isChecked = true
                    break
                }
            }
        }

        // Reads the flag set just above, so only rows with isCheck get a tap handler here.
        if (card.isClickable){
            card.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    checkBox.isChecked = !checkBox.isChecked
                    listener.onItemChecked(checkBox.isChecked, item)
                    notifyDataSetChanged()
                }
            })
        }
    }

    interface MetaPickListEableItemListener {
        fun onItemChecked(isChecked: Boolean, item: DefaultFilterRow)
    }
}
