/*
 * Binds lookup results to rows showing name, record-type tag, phone and contact roles. When
 * searchType is "lead", the tag, phone and roles views are hidden. Each row's tag gets its own
 * copy of one shared rounded background, and the roles text is broken onto a new line at "Agent;".
 */
package com.priratec.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.opportunities.bean.LookupFieldResp
import com.priratec.util.UIUtil

class FieldListAdapter(
    context: Context,
    private var searchType: String? = null,
    data: MutableList<LookupFieldResp>,
) : BaseAdapter<LookupFieldResp>(R.layout.rv_item_field, data) {

    /**
     * Built once; each tag view gets its own copy of it. 4dp corners on a translucent fill.
     */
    private val tagBackground: Drawable = DrawableCreator.Builder()
        .setCornersRadius(UIUtil.dip2px(context, 4.0))
        .setSolidColor(Color.parseColor("#1a25273a"))
        .build()

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: LookupFieldResp) {
        // This is an exact match on "lead"; a null or any other searchType shows all three views.
        if (searchType == "lead") {
            holder.setGone(R.id.tvTag, true)
            holder.setGone(R.id.tvPhone, true)
            holder.setGone(R.id.contactRolesC, true)
        } else {
            holder.setGone(R.id.tvTag, false)
            holder.setGone(R.id.tvPhone, false)
            holder.setGone(R.id.contactRolesC, false)
        }
        holder.getView<AppCompatTextView>(R.id.tvName).text = item.name
        // The tag is blank when recordType is null or when its name equals the localized
        // opportunity_individual string.
        holder.getView<AppCompatTextView>(R.id.tvTag).text =
            if (item.recordType != null && !TextUtils.equals(
                    item.recordType?.name,
                    context.getString(R.string.opportunity_individual)
                )
            ) item.recordType?.name else ""
        // newDrawable gives each view a separate instance, so bounds or state set on one tag do
        // not leak into the others; it falls back to the shared drawable if there is no
        // constantState.
        holder.getView<AppCompatTextView>(R.id.tvTag).background =
            tagBackground.constantState?.newDrawable() ?: tagBackground
        holder.getView<AppCompatTextView>(R.id.tvPhone).text = item.phone
        // Only the first "Agent;" counts: "Buyer;Agent;Seller" becomes "Buyer;" then a new line,
        // then "Agent;Seller". If the roles text starts with "Agent;", it begins with an empty
        // line.
        if (item.contactRolesC != null && item.contactRolesC!!.contains("Agent;")) {
            val indexOf = item.contactRolesC!!.indexOf("Agent;")
            val front = item.contactRolesC!!.substring(
                0,
                indexOf
            )
            val after = item.contactRolesC!!.substring(
                indexOf, item.contactRolesC!!.length
            )
            holder.getView<AppCompatTextView>(R.id.contactRolesC).text = "$front\n$after"
        } else
            holder.getView<AppCompatTextView>(R.id.contactRolesC).text = item.contactRolesC
    }
}
