/*
 * Binds each duplicate lead to a card that shows its name, phone and email, with "-" for any empty
 * value, and registers the card as a child click target.
 */
package com.priratec.lead.eu19

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.lead.R
import com.priratec.lead.bean.eu19.EU19LeadDetailsResp

class EU19LeadDuplicateAdapter(data: MutableList<EU19LeadDetailsResp>) :
    BaseAdapter<EU19LeadDetailsResp>(R.layout.rv_item_lead_duplicate, data) {
    init {
        addChildClickViewIds(R.id.leadcard)
    }
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: EU19LeadDetailsResp) {
        val hasReadAccess = item.recordAccess?.hasReadAccess
        val hasEditAccess = item.recordAccess?.hasEditAccess
        val moreBtn = holder.getView<AppCompatImageView>(R.id.cd_more)
        // Reset to visible on every bind because a recycled holder may still be GONE from an
        // earlier item. The button is hidden again unless read or edit access is true, and a
        // missing recordAccess counts as no access.
        moreBtn.visibility = View.VISIBLE
        val isAccess: Boolean = hasReadAccess == true || hasEditAccess == true

        // 显示控制
        if (!isAccess) {
            moreBtn.visibility = View.GONE
        }


        if (TextUtils.isEmpty(item.name)) {
            holder.setText(R.id.rv_name, "-")
        } else {
            holder.setText(R.id.rv_name, item.name.toString())
        }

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
