package com.priratec.properties.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.properties.bean.response.ItemCommercialOfficeBean
import com.priratec.properties.R
import com.priratec.util.StringUtil

import kotlin.jvm.internal.Ref

/**
 * Removes a location from the referenced list and writes the rest back as one ";"-joined string.
 */
class LocationRemoveListener(
    private val listRef: Ref.ObjectRef<MutableList<String>>,
    private val bean: ItemCommercialOfficeBean
) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        if (view.id == R.id.imgRemove) {
            // The entry is taken from the adapter's data at this position and removed by value
            // from the referenced list.
            val groupData = adapter.data as MutableList<String>?
            listRef.element.remove(groupData?.get(position))
            // For example, removing "A" from ["A", "B", "C"] stores "B;C".
            val valueStr = StringUtil.listToStringWithSymbol(listRef.element, ";")
            when (bean.key.field) {
                "Location__c" -> {
                    bean.value?.commercialProperty?.run {
                        this.locationC = valueStr
                    }
                }
            }
            // The adapter is refreshed only after the bean is updated, so the list and the stored
            // string stay in step.
            adapter.notifyDataSetChanged()
        }
    }
}
