/*
 * Lists owner search results, showing each OwnerSearchResp's name, or an empty string when it is
 * null, in one text view; the first list is passed to the constructor and may be null.
 */
package com.priratec.contact.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.contact.R
import com.priratec.common.bean.OwnerSearchResp

class SearchOwnerAdapter : BaseAdapter<OwnerSearchResp> {
    constructor(data:MutableList<OwnerSearchResp>?) : super(R.layout.item_owner_search, data)

    override fun convert(holder: BaseViewHolder, item: OwnerSearchResp) {
        holder.getView<AppCompatTextView>(R.id.tv_name).text = item.name ?: ""
    }

}
