/*
 * Binds collapsible sections. Each ContactDetailAdapterBean gets a title, an expand/collapse icon
 * and a nested list. That list is backed by a new NewContactBaseInfoAdapter, which gets the three
 * pick lists and its own copy of the section's detailInfo. Tapping the icon flips the bean's
 * viewIsVisible flag and redraws the whole outer list, which rebuilds every nested adapter.
 */
package com.priratec.contact.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.db.entities.PickListData
import com.priratec.contact.R
import com.priratec.contact.bean.ContactDetailAdapterBean

class NewContactDetailAdapter : BaseAdapter<ContactDetailAdapterBean>(R.layout.adapter_contact_detail) {

    /** Set before the sections bind; sections already drawn keep the old lists until refreshed. */
    var firstPickList: List<PickListData> = mutableListOf()
    var thirdPickList: List<PickListData> = mutableListOf()
    var secondPickList: List<PickListData> = mutableListOf()

    override fun convert(holder: BaseViewHolder, item: ContactDetailAdapterBean) {
        holder.setText(R.id.tv_title, item.title)
        var recyclerView = holder.getView<RecyclerView>(R.id.rv_detail)
        var baseInfoAdapter = NewContactBaseInfoAdapter()
        baseInfoAdapter.setFirstPickList(firstPickList)
        baseInfoAdapter.setSecondPickList(secondPickList)
        baseInfoAdapter.setThirdPickList(thirdPickList)

        // toMutableList gives the nested adapter a new list, so adding or removing rows there does
        // not change the bean's detailInfo list.
        baseInfoAdapter.setNewInstance(item.detailInfo.toMutableList())
        recyclerView.adapter = baseInfoAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        val iv = holder.getView<ImageView>(R.id.iv_action)
        // The flag drives both the icon and the nested list's visibility, so they always match
        // after a bind.
        iv.setImageResource(if (item.viewIsVisible) R.mipmap.icon_filter_type_new else R.mipmap.detail_arrow_right_new)
        recyclerView.visibility = if (item.viewIsVisible) View.VISIBLE else View.GONE
        iv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                item.viewIsVisible = !item.viewIsVisible
                // The whole outer list is refreshed, not just this section, so every section
                // rebinds and builds a new nested adapter.
                this@NewContactDetailAdapter.notifyDataSetChanged()
            }

        })
    }
}
