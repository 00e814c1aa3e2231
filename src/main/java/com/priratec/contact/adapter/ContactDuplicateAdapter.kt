/*
 * Binds possible duplicate contacts to cards. The more button is hidden when the record grants
 * neither read nor edit access. Names are laid out by matching the record type against two
 * configurable ids, and phone and email fall back to "-". Taps on the card reach the adapter's
 * child-click listener.
 */
package com.priratec.contact.adapter

import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.contact.R
import com.priratec.contact.bean.ContactDetailResp

class ContactDuplicateAdapter(data: MutableList<ContactDetailResp>): BaseAdapter<ContactDetailResp>(R.layout.rv_item_contact_duplicate, data) {

    init {
        addChildClickViewIds(R.id.card)
    }

    /**
     * These ids are checked against both recordTypeId and recordType.id, so a record matches if
     * either one equals them. Callers may replace them before binding.
     */
    var firstRecordTypeId: String = "0125g000000LM38AAG"
    var secondRecordTypeId: String = "0125g000000LM37AAG"

    override fun convert(holder: BaseViewHolder, resp: ContactDetailResp) {
        // A null recordAccess counts as no access. The button stays visible if either read or edit
        // is granted.
        val hasReadAccess = resp.recordAccess?.hasReadAccess ?: false
        val hasEditAccess = resp.recordAccess?.hasEditAccess ?: false
        val cdMore = holder.getView<AppCompatImageView>(R.id.cd_more)
        cdMore.visibility = View.VISIBLE
        if (!hasReadAccess && !hasEditAccess) {
            cdMore.visibility = View.GONE
        }

        holder.setText(R.id.rv_first, "")
        holder.setText(R.id.rv_last, "")
        // For the first type, first and last name go to their own views. For the second type,
        // rv_first shows lastName, or companyNameC when lastName is empty, and rv_last stays
        // blank. Any other type leaves both blank.
        if (resp.recordTypeId == firstRecordTypeId || resp.recordType?.id == firstRecordTypeId) {
            // Empty names leave the text view blank, as cleared above for recycled rows.
            if (!TextUtils.isEmpty(resp.firstName)){
                holder.setText(R.id.rv_first, resp.firstName.toString())
            }
            if (!TextUtils.isEmpty(resp.lastName)){
                holder.setText(R.id.rv_last, resp.lastName.toString())
            }
        } else if (resp.recordTypeId == secondRecordTypeId || resp.recordType?.id == secondRecordTypeId) {
            if (!TextUtils.isEmpty(resp.lastName)){
                holder.setText(R.id.rv_first, resp.lastName.toString())
            } else {
                if (!TextUtils.isEmpty(resp.companyNameC)){
                    holder.setText(R.id.rv_first, resp.companyNameC.toString())
                }
            }
        }
        // TextUtils.isEmpty treats null and "" alike, so both show "-".
        if (TextUtils.isEmpty(resp.phone)){
            holder.setText(R.id.rv_mobile, "-")
        }else{
            holder.setText(R.id.rv_mobile, resp.phone.toString())
        }
        if (TextUtils.isEmpty(resp.email)){
            holder.setText(R.id.rv_email, "-")
        }else{
            holder.setText(R.id.rv_email, resp.email.toString())
        }
    }
}
