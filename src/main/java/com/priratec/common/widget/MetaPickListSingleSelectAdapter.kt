/*
 * Binds rows of a single-choice list, ticking each row whose id or label equals defaultValue. The
 * checkbox state is recomputed on every bind, and this adapter attaches no tap handling of its
 * own.
 */
package com.priratec.common.widget

import android.widget.CheckBox
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.db.DefaultFilterRow

class MetaPickListSingleSelectAdapter(data: List<DefaultFilterRow>?, private val defaultValue: String) :
    BaseAdapter<DefaultFilterRow>(R.layout.item_common_select_single, data) {

    override fun convert(holder: BaseViewHolder, item: DefaultFilterRow) {
        holder.setText(R.id.addcont_radio_text, item.label)
        val checkBox: CheckBox = holder.getView(R.id.addcont_radio_cb)
        checkBox.isChecked = (defaultValue == item.id || defaultValue == item.label)
    }
}
