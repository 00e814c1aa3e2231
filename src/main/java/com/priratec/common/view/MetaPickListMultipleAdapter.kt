/*
 * Renders pick-list options as checkable rows whose starting state comes from defaultValues. Each
 * tap is reported to an ItemCheckListener, together with the option's value in string form.
 */
package com.priratec.common.view

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.db.entities.MetaPickListData

class MetaPickListMultipleAdapter(
    var listener: ItemCheckListener,
    layoutResId: Int,
    data: MutableList<MetaPickListData>?,
    private val defaultValues: MutableList<String>
) :
    BaseAdapter<MetaPickListData>(layoutResId, data) {

    interface ItemCheckListener {
        fun onItemChecked(isChecked: Boolean, item: String)
    }

    override fun convert(holder: BaseViewHolder, item: MetaPickListData) {
        holder.setText(R.id.tv_roles_text, item.label)
        val checkBox: AppCompatCheckBox = holder.getView(R.id.cb_roles)
        val card: ViewGroup = holder.getView<ConstraintLayout>(R.id.card)

        // Matching uses the string form of the value, so a null value is compared as "null".
        // defaultValues is only read here, so rows rebound after scrolling show whatever it holds.
        checkBox.isChecked = defaultValues.contains("${item.value}")
        card.setOnClickListener {
            val checked = !checkBox.isChecked
            checkBox.isChecked = checked
            listener.onItemChecked(checked, "${item.value}")
        }
    }
}
