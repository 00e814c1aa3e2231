/*
 * Binds one candidate duplicate contact per row. Whether the name comes from the first and last
 * name or from the company fields depends on whether the record type id matches the stored person
 * id or the stored company id. The setters can replace both ids, and they must do so before
 * binding to take effect. Taps on the card view are registered as child clicks for the adapter's
 * child-click listener.
 */
package com.priratec.contact.adapter.eu19

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.contact.R
import com.priratec.contact.bean.eu19.EU19ContactDetailResp

class EU19ContactDuplicateAdapter : BaseAdapter<EU19ContactDetailResp> {

    // 两个recordType值
    private var personRecordTypeId = "0125g000000LM38AAG"
    /**
     * A row matches when either its recordTypeId or its recordType?.id equals one of these values.
     * If a row matches neither value, both name views stay blank.
     */
    private var companyRecordTypeId = "0125g000000LM37AAG"

    fun getPersonRecordTypeId() = personRecordTypeId
    fun getCompanyRecordTypeId() = companyRecordTypeId
    fun setPersonRecordTypeId(id: String) { personRecordTypeId = id }
    fun setCompanyRecordTypeId(id: String) { companyRecordTypeId = id }

    constructor(data: MutableList<EU19ContactDetailResp>) : super(R.layout.rv_item_contact_duplicate, data) {
        // Registering the card id here makes taps on it go to the adapter's child-click callback.
        addChildClickViewIds(R.id.card)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: EU19ContactDetailResp
    ) {
        // check权限
        val hasRead = item.recordAccess?.hasReadAccess ?: false
        // When recordAccess is null, the row is treated as having no read access and no edit
        // access.
        val hasEdit = item.recordAccess?.hasEditAccess ?: false

        // 是否展示更多（？）
        val more = holder.getView<AppCompatImageView>(R.id.cd_more)
        more.visibility = View.VISIBLE
        // The more icon is hidden only when both flags are false, so either access alone keeps it
        // visible.
        if (!hasRead && !hasEdit) more.visibility = View.GONE

        // 设置第一行文字
        holder.setText(R.id.rv_first, "")
        // Both name views are reset on each bind because views are recycled and may still hold an
        // earlier row's text.
        holder.setText(R.id.rv_last, "")
        if (item.recordTypeId == personRecordTypeId || item.recordType?.id == personRecordTypeId) {
            // Both name views are cleared first, so an empty name leaves its view blank.
            if (!TextUtils.isEmpty(item.firstName)) holder.setText(R.id.rv_first, item.firstName.toString())
            if (!TextUtils.isEmpty(item.lastName)) holder.setText(R.id.rv_last, item.lastName.toString())
        } else if (item.recordTypeId == companyRecordTypeId || item.recordType?.id == companyRecordTypeId) {
            // For a company, the name goes only into rv_first: lastName if it is present,
            // otherwise companyNameC. rv_last stays blank.
            if (!TextUtils.isEmpty(item.lastName)) {
                holder.setText(R.id.rv_first, item.lastName.toString())
            } else if (!TextUtils.isEmpty(item.companyNameC)) {
                holder.setText(R.id.rv_first, item.companyNameC.toString())
            }
        }

        // Both null and empty values show "-".
        if (TextUtils.isEmpty(item.phone)) {
            holder.setText(R.id.rv_mobile, "-")
        } else {
            holder.setText(R.id.rv_mobile, item.phone.toString())
        }

        if (TextUtils.isEmpty(item.email)) {
            holder.setText(R.id.rv_email, "-")
        } else {
            holder.setText(R.id.rv_email, item.email.toString())
        }

    }

}
