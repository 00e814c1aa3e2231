/*
 * Shows each tag string from NewContactsListAdapter's role strip as text in the tv_tag view,
 * including empty strings.
 */
package com.priratec.contact.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.contact.R

class NewContactsRolesAdapter : BaseAdapter<String>(R.layout.rv_item_contact_roles) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_tag, item)
    }
}
