/*
 * Binds each duplicate-contact result into a card that shows name, phone and email, with "-" for
 * any empty field. It hides the card's more icon when the record grants neither read nor edit
 * access.
 */
package com.priratec.lead.eu19

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.contact.bean.eu19.EU19ContactDetailResp
import com.priratec.lead.R

class EU19ContactsDuplicateAdapter(data: MutableList<EU19ContactDetailResp>) : BaseAdapter<EU19ContactDetailResp>(R.layout.rv_item_lead_duplicate, data) {

    init {
        // Registering the card as a child click view lets the adapter's item-child click listener
        // receive taps on it.
        addChildClickViewIds(R.id.leadcard)//确保设置监听器
    }

    override fun convert(holder: BaseViewHolder, item: EU19ContactDetailResp) {

        val access = item.recordAccess
        val hasReadAccess = access?.hasReadAccess ?: false
        val hasEditAccess = access?.hasEditAccess ?: false
        //权限问题，不显示更多
        val moreCard = (holder.getView(R.id.cd_more) as AppCompatImageView)
        moreCard.visibility = View.VISIBLE

        // A null recordAccess counts as no access, so the icon is hidden in that case too.
        if ((hasReadAccess || hasEditAccess) == false) {
            moreCard.visibility = View.GONE
        }
        // TextUtils.isEmpty is true for both null and "", so either case shows "-".
        val rvName = if (TextUtils.isEmpty(item.name)) {
            "-"
        }else {
            item.name.toString()
        }
        val rvPhone = if (TextUtils.isEmpty(item.phone)) {
            "-"
        }else {
            item.phone.toString()
        }
        val rvEmail = if (TextUtils.isEmpty(item.email)) {
            "-"
        }else {
            item.email.toString()
        }
        holder.setText(R.id.rv_name , rvName)
        holder.setText(R.id.rv_mobile , rvPhone)
        holder.setText(R.id.rv_email , rvEmail)

    }
}
