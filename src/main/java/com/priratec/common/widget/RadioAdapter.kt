/*
 * Binds one radio-style row for each DefaultFilterRow and checks the row whose id equals
 * checkValue. A tap on the card moves the choice, unless setFieldDisable is set.
 */
package com.priratec.common.widget

import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.db.DefaultFilterRow

class RadioAdapter(
    data: List<DefaultFilterRow>?,
    val filed: String,
    var checkValue: String,
    val setFieldDisable: Boolean,
    val radioListener: RadioListener
) : BaseAdapter<DefaultFilterRow>(
    R.layout.adapter_add_radio, data
) {
    override fun convert(holder: BaseViewHolder, item: DefaultFilterRow) {
        holder.setText(R.id.addcont_radio_tv, item.label)
        val checkBox = holder.getView<CheckBox>(R.id.addcont_radio_cb)

        holder.getView<ConstraintLayout>(R.id.card).setOnClickListener {
            if (!setFieldDisable) {
                // Every bind recomputes isChecked, so redrawing all rows moves the check mark. The
                // listener then receives filed and the new id.
                checkValue = item.id
                notifyDataSetChanged()
                radioListener.onRadioChecked(filed, checkValue)
            }
        }
        // Rows that share the same id would all show as checked.
        checkBox.isChecked = checkValue == item.id
    }

    interface RadioListener {
        fun onRadioChecked(filed: String, checkValue: String)
    }
}
