package com.priratec.common.view

import android.annotation.SuppressLint
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DataUnit

class MultipleCloseAdapter(
    data: List<String>,
    allList: List<PickListData>?
) : BaseAdapter<String>(R.layout.tag_with_close, data) {

    var allList: List<PickListData>? = null

    init {
        this.allList = allList
        // Registers the remove icon so taps on it reach the adapter's child-click listener.
        addChildClickViewIds(R.id.imgRemove)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: String) {
        // Each item is a key; the title comes from allList at bind time, so a new allList shows
        // only after rows rebind. Without allList (or a title there) the item is shown as it is.
        val pickListText = DataUnit.getPickListTitle(item, allList?.toMutableList())
        holder.getView<AppCompatTextView>(R.id.tvContent).text = pickListText.ifEmpty { item }
    }
}
