/*
 * Joins the ids picked in the multi-select dialog with ";", stores them as valueTextAreaC and
 * redraws the whole adapter.
 */
package com.priratec.common.base.adapter

import com.priratec.util.StringUtil

internal class MultiSelectResultCallback(private val owner: MultiSelectClickListener) :
    Function1<List<String>?, Unit> {
    /**
     * Implementing invoke lets this object be passed where a function from a nullable list of
     * strings to Unit is expected.
     */
    override fun invoke(pickIdList: List<String>?) = onItemsSelected(pickIdList)

    fun onItemsSelected(pickIdList: List<String>?) {
        val str = StringUtil.listToStringWithSymbol(pickIdList, ";")
        owner.item.value?.valueTextAreaC = str
        owner.adapter.notifyDataSetChanged()
    }
}
