/*
 * Handles taps on a location row's remove icon. It deletes the tapped string from the list held in
 * locationRef, joins what remains with ";", stores the result on the unit when the key field is
 * Location__c, and redraws the adapter.
 */
package com.priratec.properties.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.properties.R
import com.priratec.properties.bean.ItemUnitBean
import com.priratec.util.StringUtil
import kotlin.jvm.internal.Ref

class RemoveLocationListener(val locationRef: Ref.ObjectRef<MutableList<String?>>, private val unitBean: ItemUnitBean) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.imgRemove -> {
                val location = adapter.data[position] as String
                // Removes only the first equal entry, so with duplicate locations one copy goes
                // per tap.
                locationRef.element.remove(location)
                // For ["A","B"] after removing "A", locationC becomes the joined string of ["B"].
                val locationStr = StringUtil.listToStringWithSymbol(locationRef.element, ";")
                when (unitBean.key?.field) {
                    "Location__c" -> {
                        unitBean.value?.locationC = locationStr
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }
    }
}
