package com.priratec.contact.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.bean.ImageInfoResp
import com.priratec.common.db.entities.PickListData
import com.priratec.common.view.FileAdapter
import com.priratec.common.view.ImageAdapter
import com.priratec.contact.R
import com.priratec.contact.bean.NewContactBaseInfoBean

/**
 * The detail rows of one section: a label and its value. Values held as pick-list ids (facilities)
 * show the pick list's value; lists are joined, yes/no fields read Yes or No; a file row lists its
 * files by name, an image row shows its pictures.
 */
open class NewContactBaseInfoAdapter : BaseAdapter<NewContactBaseInfoBean>(R.layout.item_contact_base_info) {

    protected val pickLists = HashMap<String, List<PickListData>>()

    fun setFirstPickList(pickList: List<PickListData>) { pickLists["first"] = pickList }

    fun setSecondPickList(pickList: List<PickListData>) { pickLists["second"] = pickList }

    fun setThirdPickList(pickList: List<PickListData>) { pickLists["third"] = pickList }

    override fun convert(holder: BaseViewHolder, item: NewContactBaseInfoBean) {
        holder.setText(R.id.info_label, item.label)
        val files = if (item.type == "file" || item.type == "image") files(item.data) else mutableListOf()
        holder.setText(R.id.info_value, valueText(item.data.takeIf { files.isEmpty() }))
        holder.setGone(R.id.info_value, files.isNotEmpty())
        holder.setGone(R.id.rv_files, files.isEmpty())
        holder.getView<RecyclerView>(R.id.rv_files).adapter = if (item.type == "image") ImageAdapter(files) else FileAdapter(files)
        holder.itemView.alpha = if (item.enable) 1f else 0.5f
    }

    /** A file or image row's files, however its value holds them (JSON text, parsed rows or maps). */
    private fun files(data: Any?): MutableList<ImageInfoResp> =
        Gson().fromJson(data as? String ?: Gson().toJson(data), Array<ImageInfoResp>::class.java)?.toMutableList() ?: mutableListOf()

    fun valueText(data: Any?): String = when (data) {
        null -> "-"
        is Boolean -> if (data) "Yes" else "No"
        is Collection<*> -> data.joinToString(", ") { valueText(it) }.ifBlank { "-" }
        is Array<*> -> valueText(data.toList())
        is String -> data.ifBlank { null }?.let { v -> pickLists.values.flatten().firstOrNull { it.id == v }?.valueC ?: v } ?: "-"
        else -> data.toString()
    }
}
