package com.priratec.properties.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.bean.ItemCarParkBean
import com.priratec.properties.R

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
        holder.setText(R.id.etInputNumberForUnit, item.name)
        tvUnit.setOnClickListener(TypeSelectClickListener(this, holder, tvUnit, item))
    }

    /** A change of the kind named at row pos, already made in list; reports the list. */
    fun reportChange(list: MutableList<ItemCarParkBean>, change: String, pos: Int, content: String?) {
        onListChanged(Gson().toJson(list))
    }
}
