/*
 * Binds role rows for a multi-select list in which a row's enabled state depends on both its id
 * and the current selection. Each bind resets the checkbox and applies a default enabled state
 * from the id. It then narrows that state by whether defaultSelection holds "Estate Management",
 * and finally ticks the rows found in defaultSelection. Tapping an enabled row toggles it, tells
 * the listener and rebinds every row, so the rules are recomputed against the updated selection.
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

class MetaPickListRolesMultipleAdapter(
    var listener: MetaPickListRolesItemListener,
    layoutResId: Int,
    data: List<DefaultFilterRow>?,
    private val defaultSelection: List<DefaultFilterRow>
) :
    BaseAdapter<DefaultFilterRow>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: DefaultFilterRow) {
        val born: AppCompatTextView = holder.getView(R.id.tv_roles_text)
        val checkBox:AppCompatCheckBox = holder.getView(R.id.cb_roles)
        val card:ConstraintLayout = holder.getView(R.id.card)
            born.text = item.label
            checkBox.isChecked = false

        // With nothing selected, every row except "Internal Agent" is enabled.
        when (item.id) {
            "Internal Agent" -> {
                card.isClickable = false
                born.setTextColor(context.getColor(R.color.text_color_4))
                checkBox.visibility = View.GONE
            }
            else -> {
                born.setTextColor(context.getColor(R.color.text_color_3))
                checkBox.visibility = View.VISIBLE
                card.isClickable = true
            }
        }


        if (defaultSelection.isNotEmpty()) {

            var isEstateManagement = false
            loop@ for (value in defaultSelection) {
                if (value.id == "Estate Management") {
                    isEstateManagement = true
                    break@loop
                }
            }

            // Worked cases: with selection [Estate Management], only that row is enabled. With a
            // selection of any other ids, the Estate Management row is also disabled, alongside
            // Internal Agent. Estate Management therefore cannot be picked together with the other
            // roles through taps.
            if (isEstateManagement){

                when (item.id) {
                    "Estate Management" -> {
                        born.setTextColor(context.getColor(R.color.text_color_3))
                        checkBox.visibility = View.VISIBLE
                        card.isClickable = true
                    }
                    else -> {
                        card.isClickable = false
                        born.setTextColor(context.getColor(R.color.text_color_4))
                        checkBox.visibility = View.GONE
                    }
                }

            }else{

                when (item.id) {
                    "Estate Management" -> {
                        card.isClickable = false
                        born.setTextColor(context.getColor(R.color.text_color_4))
                        checkBox.visibility = View.GONE
                    }
                }

            }


            // Disabled rows can still show a tick here if the selection already holds them.
            for (value in defaultSelection) {
                if (value.id == item.id) {
                    checkBox.isChecked = true
                    break
                }
            }


        }

        // Only rows left enabled by the rules above get a tap handler. notifyDataSetChanged runs
        // after the listener, so the rebind sees the updated selection.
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

    interface MetaPickListRolesItemListener {
        fun onItemChecked(isChecked: Boolean, item: DefaultFilterRow)
    }
}
