/*
 * Shows each role string in its own list row by writing it into the tv_tag text view of the
 * rv_item_contact_roles layout.
 */
package com.priratec.comm.chat.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.comm.chat.R
import com.priratec.common.base.ui.adapter.BaseAdapter

class ContactsRolesAdapter : BaseAdapter<String>(R.layout.rv_item_contact_roles) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_tag, item)
        when (item) {
            "Lead" -> {}
            "Contact" -> {}
        }
    }

}
