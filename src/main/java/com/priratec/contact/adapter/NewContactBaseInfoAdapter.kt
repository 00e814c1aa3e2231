package com.priratec.contact.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.db.entities.PickListData
import com.priratec.contact.R
import com.priratec.contact.bean.NewContactBaseInfoBean

/**
 * The detail rows of one section: a label and its value. Values held as pick-list ids (facilities)
 * show the pick list's value; lists are joined, yes/no fields read Yes or No.
 */
open class NewContactBaseInfoAdapter : BaseAdapter<NewContactBaseInfoBean>(R.layout.item_contact_base_info) {

    protected val pickLists = HashMap<String, List<PickListData>>()

    fun setFirstPickList(pickList: List<PickListData>) { pickLists["first"] = pickList }

    fun setSecondPickList(pickList: List<PickListData>) { pickLists["second"] = pickList }

    fun setThirdPickList(pickList: List<PickListData>) { pickLists["third"] = pickList }

    override fun convert(holder: BaseViewHolder, item: NewContactBaseInfoBean) {
        holder.setText(R.id.info_label, item.label)
        holder.setText(R.id.info_value, valueText(item.data))
        holder.itemView.alpha = if (item.enable) 1f else 0.5f
    }

    fun valueText(data: Any?): String = when (data) {
        null -> "-"
        is Boolean -> if (data) "Yes" else "No"
        is Collection<*> -> data.joinToString(", ") { valueText(it) }.ifBlank { "-" }
        is String -> data.ifBlank { null }?.let { v -> pickLists.values.flatten().firstOrNull { it.id == v }?.valueC ?: v } ?: "-"
        else -> data.toString()
    }
}
