/*
 * Renders one row per group of listing files: the group label on top, and under it a nested
 * vertical list of that group's files. Each bind builds a fresh PropertyFilesAdapter and
 * LinearLayoutManager for the inner RecyclerView. When the group has no files, a no-data text is
 * shown in place of the list.
 */
package com.priratec.common.business.listing.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.business.listing.bean.response.ListingFileBean

// 分组文件数据
class CommercialGroupListingFilesAdapter : BaseAdapter<ListingFileBean>(R.layout.rv_item_group_files) {
    override fun convert(holder: BaseViewHolder, item: ListingFileBean) {
        holder.setText(R.id.tv_group, item.groupValue)

        val recyclerView = holder.getView<RecyclerView>(R.id.rv_unit_files)
        val textView = holder.getView<AppCompatTextView>(R.id.tv_no_data)
        val adapter = PropertyFilesAdapter()
        // The files are copied into a new mutable list, so the inner adapter never shares the
        // bean's collection.
        adapter.setNewInstance(item.files?.toMutableList())
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Both views get an explicit visibility in both branches because rows are recycled;
        // setting only one would leave the previous group's state on screen.
        if (adapter.data.size == 0) {
            recyclerView.visibility = View.GONE
            textView.visibility = View.VISIBLE
        } else {
            recyclerView.visibility = View.VISIBLE
            textView.visibility = View.GONE
        }
    }
}
