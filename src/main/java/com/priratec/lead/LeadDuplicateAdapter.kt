/*
 * Binds lead records into duplicate-lead list rows, showing the name, phone and email. Each row's
 * more icon is hidden unless the record grants read or edit access. The card view is registered
 * for child clicks, so a click listener set on the adapter can tell which row was tapped.
 */
package com.priratec.lead

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.lead.bean.LeadDetailsResp

class LeadDuplicateAdapter(data: MutableList<LeadDetailsResp>) : BaseAdapter<LeadDetailsResp>(R.layout.rv_item_lead_duplicate,data as MutableList<LeadDetailsResp>) {

    init {
        // Only clicks on the card are routed to the adapter's child-click listener.
        addChildClickViewIds(R.id.leadcard)
    }

    override fun convert(holder: BaseViewHolder, item: LeadDetailsResp) {
        // A missing access object counts as having neither right, which hides the more icon.
        var isEditAccess = false
        var isReadAccess = false

        val access = item.recordAccess
        if (access != null) {
            isEditAccess = access.hasEditAccess ?: false
            isReadAccess = access.hasReadAccess ?: false
        }
        val more = holder.getView<AppCompatImageView>(R.id.cd_more)
        // The icon is set visible first, because a recycled row may still hold GONE from an
        // earlier item.
        more.visibility = View.VISIBLE

        // The icon shows if either right is present: for example, read only gives VISIBLE, and
        // neither gives GONE.
        if (!isEditAccess && !isReadAccess) {
            more.visibility = View.GONE
        }

        // A null or empty name shows "-" and never a blank cell, and the phone and email fields
        // below work the same way.
        if (TextUtils.isEmpty(item.name)) {
            holder.setText(R.id.rv_name,"-")
        }else{
            holder.setText(R.id.rv_name,item.name)
        }
        if (TextUtils.isEmpty(item.phone)) {
            holder.setText(R.id.rv_mobile,"-")
        }else{
            holder.setText(R.id.rv_mobile,item.phone)
        }
        if (TextUtils.isEmpty(item.email)) {
            holder.setText(R.id.rv_email,"-")
        }else{
            holder.setText(R.id.rv_email,item.email)
        }
    }
}
