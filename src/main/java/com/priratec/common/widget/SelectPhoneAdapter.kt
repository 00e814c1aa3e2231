/*
 * Binds a phone choice row: the id goes into the value view and the label into the label view. The
 * check box is ticked only on the row whose id equals the id given at construction.
 */
package com.priratec.common.widget

import android.widget.CheckBox
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.db.DefaultFilterRow

class SelectPhoneAdapter(
    layoutResId: Int,
    data: MutableList<DefaultFilterRow>?,
    default: String
) : BaseAdapter<DefaultFilterRow>(layoutResId, data) {

    private var defaultId: String = default

    override fun convert(holder: BaseViewHolder, item: DefaultFilterRow) {
        // 设置值和标签
        holder.setText(R.id.addcont_value, item.id)
        holder.setText(R.id.addcont_lable, item.label)

        // 处理选中状态
        val checkBox = holder.getView<CheckBox>(R.id.addcont_radio_cb)
        // This is set on every bind, so a reused holder never keeps an old tick.
        checkBox.isChecked = defaultId == item.id
    }
}
