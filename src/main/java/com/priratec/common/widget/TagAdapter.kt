/*
 * Shows each string as a chip with a rounded, tinted background and stores the string as the row
 * view's tag.
 */
package com.priratec.common.widget

import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.util.UIUtil

class TagAdapter : BaseAdapter<String>(R.layout.chip_tag) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // A new drawable is built on every bind, with 5 dp corners converted to pixels for the
        // current context.
        val drawable = DrawableCreator.Builder()
            .setCornersRadius(UIUtil.dip2px(context, 5.0))
            .setSolidColor(Color.parseColor("#1a25273a"))
            .build()
        holder.getView<ConstraintLayout>(R.id.clChip).background=drawable
        holder.setText(R.id.chip_text, item)
        // Lets code that holds only the row view read the chip's text back.
        holder.itemView.tag= item
    }
}
