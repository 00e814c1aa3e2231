package com.priratec.properties.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.bean.CreateCommercialPropertyReqBean
import com.priratec.properties.R
import com.priratec.properties.bean.response.ItemCommercialOfficeBean

/**
 * The rows of the commercial office and industrial property forms: one text or number row per
 * field of the form's json, its edits written into the request's commercialProperty.
 */
class CommercialPropertyFormAdapter : BaseAdapter<ItemCommercialOfficeBean>(R.layout.item_create_phase) {

    private val sections = intArrayOf(
        R.id.viewNoInput, R.id.viewSwitch, R.id.viewInputNumber, R.id.viewInput, R.id.viewSelectDate,
        R.id.viewSelectGroup, R.id.viewRVForAdd, R.id.viewInputDealNum, R.id.viewSelect, R.id.viewInputArea,
        R.id.viewInputSearch, R.id.viewSelectImage, R.id.viewSelectFile, R.id.viewLocationMap,
        R.id.viewRecycle, R.id.viewInterval
    )

    override fun convert(holder: BaseViewHolder, item: ItemCommercialOfficeBean) {
        val key = item.key ?: return
        holder.setText(R.id.tvTitle, key.label)
        holder.setGone(R.id.tvMustIcon, !key.isMeasure)
        holder.setGone(R.id.tv_tooltips, true)
        sections.forEach { holder.setGone(it, true) }
        val property = item.value?.commercialProperty
        val (section, input) = when (key.type) {
            "number" -> R.id.viewInputDealNum to R.id.etNumber
            "textarea" -> R.id.viewInputArea to R.id.etInputArea
            else -> R.id.viewInput to R.id.etInput
        }
        holder.setVisible(section, true)
        holder.setGone(R.id.tvSub, true)
        holder.setGone(R.id.tvAdd, true)
        val et = holder.getView<EditText>(input)
        (et.tag as? TextWatcher)?.let { et.removeTextChangedListener(it) }
        et.setText(property?.let { textOf(it, key.field) } ?: "")
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                item.value?.commercialProperty?.let { setValue(it, key.field, s?.toString() ?: "") }
            }
        }
        et.addTextChangedListener(watcher)
        et.tag = watcher
    }

    private fun textOf(p: CreateCommercialPropertyReqBean, field: String): String? = when (field) {
        "Name" -> p.name
        "Local_Name__c" -> p.localNameC
        "Street_Address__c" -> p.streetAddressC
        "Celling_Height__c" -> p.cellingHeightC
        "Num_Storeys__c" -> p.numStoreysC?.toPlainString()
        "Lot_Size__c" -> p.lotSizeC?.toPlainString()
        else -> null
    }

    private fun setValue(p: CreateCommercialPropertyReqBean, field: String, text: String) {
        when (field) {
            "Name" -> p.name = text
            "Local_Name__c" -> p.localNameC = text
            "Street_Address__c" -> p.streetAddressC = text
            "Celling_Height__c" -> p.cellingHeightC = text
            "Num_Storeys__c" -> p.numStoreysC = text.trim().toBigDecimalOrNull()
            "Lot_Size__c" -> p.lotSizeC = text.trim().toBigDecimalOrNull()
        }
    }
}
