/*
 * Renders each record in a list of possibly duplicate contacts, filling the row's name, phone and
 * email and hiding the row's more icon when the record grants neither read nor edit access. Only
 * taps on the card view are registered as child clicks, so the hosting screen handles opening a
 * record.
 */
package com.priratec.lead

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.contact.bean.ContactDetailResp

class ContactsDuplicateAdapter(data: List<ContactDetailResp>) :
    BaseAdapter<ContactDetailResp>(R.layout.rv_item_lead_duplicate, data) {
    init {
        // Registering this id is what lets a child-click listener set on this adapter receive taps
        // on the card.
        addChildClickViewIds(R.id.leadcard)
    }

    /**
     * Called for each bound row; every view is set on both branches because recycled holders keep
     * the previous row's state.
     */
    override fun convert(holder: BaseViewHolder, item: ContactDetailResp) {
        //操作权限
        val hasReadAccess =
            item.recordAccess?.hasReadAccess ?: false //是否有读取权限
        val hasEditAccess =
            item.recordAccess?.hasEditAccess ?: false //是否有编辑权限
        val imgMore = holder.getView<AppCompatImageView>(R.id.cd_more)
        // Reset to visible first so a recycled row that hid the icon shows it again; a missing
        // recordAccess counts as no access.
        imgMore.visibility = View.VISIBLE
        if (!hasReadAccess && !hasEditAccess) {
            imgMore.visibility = View.GONE
        }

        // isEmpty treats both null and "" as missing, so either shows "-".
        if (TextUtils.isEmpty(item?.name)) {
            holder.setText(R.id.rv_name, "-")
        } else {
            holder.setText(R.id.rv_name, item?.name)
        }

        if (TextUtils.isEmpty(item?.phone)) {
            holder.setText(R.id.rv_mobile, "-")
        } else {
            holder.setText(R.id.rv_mobile, item?.phone)
        }

        if (TextUtils.isEmpty(item?.email)) {
            holder.setText(R.id.rv_email, "-")
        } else {
            holder.setText(R.id.rv_email, item?.email)
        }

    }

}
