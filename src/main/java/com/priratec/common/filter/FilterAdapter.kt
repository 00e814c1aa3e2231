/*
 * Shows each string as a chip, hides the right divider on the last chip and tags the item view
 * with its string. Taps on clChip are reported as child clicks, so a handler can read the string
 * from the tag.
 */
package com.priratec.common.filter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter

class FilterAdapter : BaseAdapter<String>(R.layout.chip_contact_name) {

    init {
        addChildClickViewIds(R.id.clChip)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        // The last chip has no divider on its right
        if(data.size > 0 && holder.adapterPosition == data.size - 1)
            holder.setGone(R.id.viewRight, true)
        else
            holder.setGone(R.id.viewRight, false)
        holder.setText(R.id.chip_text, item)
        holder.itemView.tag = item
    }
}
