/*
 * Binds each below-user entry by writing its name into the row's tvUserName view; the adapter
 * keeps no other state.
 */
package com.priratec.opportunities.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.opportunities.R
import com.priratec.opportunities.bean.GetBelowUsersResp

class GetBelowUsersListAdapter() : BaseAdapter<GetBelowUsersResp>
    (R.layout.rv_item_below_users) {
    override fun convert(holder: BaseViewHolder, item: GetBelowUsersResp) {
        holder.getView<AppCompatTextView>(R.id.tvUserName).text = item.name
    }
}
