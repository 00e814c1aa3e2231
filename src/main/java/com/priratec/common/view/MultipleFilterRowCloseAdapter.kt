/*
 * Binds each FilterRow to a tag showing the row's chip text next to a remove icon; this adapter
 * does no removal itself.
 */
package com.priratec.common.view

import android.annotation.SuppressLint
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.db.FilterRow

class MultipleFilterRowCloseAdapter : BaseAdapter<FilterRow>(R.layout.tag_with_close) {

    init {
        // Taps on the remove icon go to the child click listener set on this adapter; they are not
        // handled here.
        addChildClickViewIds(R.id.imgRemove)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: FilterRow) {
        holder.getView<AppCompatTextView>(R.id.tvContent).text = item.getChipText()
    }
}
