/*
 * Handles taps on the remove icon in a location list. Because the list sits inside a
 * Ref.ObjectRef, whoever shares that Ref sees the removal, and the joined string stored on the
 * bean is built from that same list after the entry is gone.
 */
package com.priratec.properties.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.priratec.properties.bean.ItemPhaseBean
import com.priratec.properties.bean.response.ItemCommercialOfficeBean
import com.priratec.properties.R
import com.priratec.util.StringUtil

import kotlin.jvm.internal.Ref

/**
 * Removes a location from the referenced list and writes the rest back as one ";"-joined string.
 * One class serves the commercial office rows and the phase rows; the bean's type picks the field
 * it writes.
 */
class LocationRemoveListener private constructor(
    private val listRef: Ref.ObjectRef<MutableList<Any?>>,
    private val bean: Any
) : OnItemChildClickListener {
    /**
     * The office constructor takes a String list and casts the Ref unchecked to the Any? form, so
     * both public forms end in the same private constructor.
     */
    constructor(listRef: Ref.ObjectRef<MutableList<String>>, bean: ItemCommercialOfficeBean) :
        this(listRef as Ref.ObjectRef<MutableList<Any?>>, bean as Any)
    constructor(listRef: Ref.ObjectRef<MutableList<Any?>>, itemBean: ItemPhaseBean) :
        this(listRef, itemBean as Any)

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Clicks on any other child view in the row are ignored.
        if (view.id == R.id.imgRemove) {
            val groupData = adapter.data as MutableList<String>?
            listRef.element.remove(groupData?.get(position))
            val valueStr = StringUtil.listToStringWithSymbol(listRef.element, ";")
            when (bean) {
                is ItemCommercialOfficeBean -> when (bean.key?.field) {
                    "Location__c" -> {
                        bean.value?.commercialProperty?.run {
                            this.locationC = valueStr
                        }
                    }
                }
                is ItemPhaseBean -> when (bean.key!!.field) {
                    "Location__c" -> {
                        bean.value?.locationC = valueStr
                    }
                }
            }
            // A full refresh after the bean write makes the list redraw from its current data.
            adapter.notifyDataSetChanged()
        }
    }
}
