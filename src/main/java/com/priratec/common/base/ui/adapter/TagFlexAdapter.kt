package com.priratec.common.base.ui.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R

/**
 * Shows each string as a tag in tv_tag, inside a layout chosen by the caller that must contain an
 * AppCompatTextView with that id.
 */
class TagFlexAdapter(layoutResId:Int) : BaseAdapter<String>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<AppCompatTextView>(R.id.tv_tag).text = item
    }

}
