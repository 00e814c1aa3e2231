/*
 * Child-click handler for a row's remove icon. It removes the clicked entry from the local list,
 * writes the new joined string to the bean field chosen by the key, then removes the entry from
 * the shared list and redraws.
 */
package com.priratec.properties.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.priratec.properties.R
import com.priratec.properties.bean.ItemPhaseBean
import com.priratec.util.StringUtil
import kotlin.jvm.internal.Ref

class ItemRemoveListener(
    val list: MutableList<Any?>, val itemBean: ItemPhaseBean,
    val listRef: Ref.ObjectRef<MutableList<Any?>>
) : OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (view.id == R.id.imgRemove) {
            val data = adapter.data
            // remove() matches by equality and drops only the first equal entry, so duplicates
            // leave later copies in place.
            list.remove(data[position])

            // The remaining entries and ";" go to StringUtil, and the result replaces the bean's
            // stored value.
            val listToStringWithSymbol = StringUtil.listToStringWithSymbol(list, ";")

            // The !! throws if the key is null; fields other than the three listed update neither
            // bean value.
            when (itemBean.key!!.field) {
                "Tags__c" -> {
                    itemBean.value?.tagsC = listToStringWithSymbol
                }
                "Transportation__c" -> {
                    itemBean.value?.transportationC = listToStringWithSymbol
                }
                "WaterSource__c" -> {
                    itemBean.value?.waterSourceC = listToStringWithSymbol
                }
            }

            // This removes the same element from the list that listRef holds, so code sharing that
            // reference sees the change before the full redraw.
            listRef.element.remove(data[position])
            adapter.notifyDataSetChanged()
        }
    }
}
