package com.priratec.properties.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.priratec.properties.R
import com.priratec.properties.bean.ItemPhaseBean
import com.priratec.util.StringUtil
import kotlin.jvm.internal.Ref

/**
 * Removes one location from the shared list and rewrites the joined string.
 */
class LocationRemoveListener(
    val listRef: Ref.ObjectRef<MutableList<Any?>>,
    val itemBean: ItemPhaseBean
) : OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only taps on the remove icon count; other child views are ignored.
        if (view.id == R.id.imgRemove) {
            @Suppress("UNCHECKED_CAST")
            listRef.element.remove((adapter.data as MutableList<String>?)?.get(position))

            //更新data
            val listToStringWithSymbol = StringUtil.listToStringWithSymbol(listRef.element, ";")

            // Throws if the key is null.
            when (itemBean.key!!.field) {
                "Location__c" -> {
                    itemBean.value?.locationC = listToStringWithSymbol
                }
            }

            // Full refresh, since the removed row's position is not reported.
            adapter.notifyDataSetChanged()
        }
    }
}
