/*
 * Removes a transportation entry when its remove icon is tapped, keeping two lists in step. The
 * passed list supplies the ";"-joined string stored as the bean's transportationC, and the list
 * inside listRef is changed only after that string is built. The adapter then redraws.
 */
package com.priratec.properties.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.properties.bean.response.ItemCommercialOfficeBean
import com.priratec.properties.R
import com.priratec.util.StringUtil

import kotlin.jvm.internal.Ref

class TransportationRemoveListener(
    private val transportationList: MutableList<String>,
    private val bean: ItemCommercialOfficeBean,
    private val listRef: Ref.ObjectRef<MutableList<String>>
) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.imgRemove) {
            // Removal is by value taken from adapter.data at the tapped position, so with
            // duplicates the first equal string goes.
            transportationList.remove(adapter.data[position] as String)
            val valueStr = StringUtil.listToStringWithSymbol(transportationList, ";")
            when (bean.key?.field) {
                "Transportation__c" -> {
                    bean.value?.commercialProperty?.run {
                        this.transportationC = valueStr
                    }
                }
            }
            listRef.element.remove(adapter.data[position] as String)
            adapter.notifyDataSetChanged()
        }
    }
}
