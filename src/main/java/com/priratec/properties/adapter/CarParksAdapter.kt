package com.priratec.properties.adapter

import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.bean.ItemCarParkBean
import com.priratec.properties.R
import com.priratec.properties.onChanged

/**
 * The car parks of a unit's Car_Park_Info__c list: each row's type is picked from [types] through
 * [TypeSelectClickListener], and each change is reported with the whole list as JSON.
 */
class CarParksAdapter(
    val types: List<String>,
    private val onListChanged: (String) -> Unit
) : BaseAdapter<ItemCarParkBean>(R.layout.item_car_park) {

    override fun convert(holder: BaseViewHolder, item: ItemCarParkBean) {
        val tvUnit = holder.getView<AppCompatTextView>(R.id.tvUnit)
        tvUnit.text = item.type
        val etName = holder.getView<AppCompatEditText>(R.id.etInputNumberForUnit)
        (etName.tag as? TextWatcher)?.let { etName.removeTextChangedListener(it) }
        etName.setText(item.name)
        etName.tag = etName.onChanged { item.name = it; reportChange(data, "changeName", holder.layoutPosition, it) }
        tvUnit.setOnClickListener(TypeSelectClickListener(this, holder, tvUnit, item))
        holder.getView<View>(R.id.llDel).setOnClickListener {
            val pos = holder.layoutPosition
            removeAt(pos)
            reportChange(data, "delCarPark", pos, null)
        }
    }

    /** A change of the kind named at row pos, already made in list; reports the list. */
    fun reportChange(list: MutableList<ItemCarParkBean>, change: String, pos: Int, content: String?) {
        onListChanged(Gson().toJson(list))
    }
}
