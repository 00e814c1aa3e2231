/*
 * Binds one activity record per row: owner and "who" avatars with names, a description, a type
 * value, a date range and an optional sub-type. Missing text falls back to "-" or to an empty
 * string, and missing photos fall back to the default user image. The more button on each row is
 * shown only while hasAccess is true.
 */
package com.priratec.listing.adapter

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.common.base.SessionState
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.listing.R
import com.priratec.listing.bean.response.ListingsActRecordResp
import com.priratec.util.DateFormatUtil
import coil.load
import coil.transform.CircleCropTransformation

class ListingsActAdapter : BaseAdapter<ListingsActRecordResp>(R.layout.rv_item_listing_act) {
    /**
     * Read on every bind, so after setHasAccess the visible rows change only when they are bound
     * again.
     */
    private var hasAccess = false
    private val placeholder = "-"
    init {
        addChildClickViewIds(R.id.cd_act_more)
    }
    /**
     * A missing date is left blank but the separator stays. A record with only a start shows
     * "<start> - ", and one with neither date shows " - ".
     */
    private fun formatPeriod(item: ListingsActRecordResp): String {
        val start = if (item.startDatetimeC == null) "" else DateFormatUtil.getFormatedDate(item.startDatetimeC)
        val end   = if (item.endDatetimeC   == null) "" else DateFormatUtil.getFormatedDate(item.endDatetimeC)
        return "$start - $end"
    }
    override fun convert(holder: BaseViewHolder, item: ListingsActRecordResp) {
        if (hasAccess) {
            holder.getView<AppCompatImageView>(R.id.cd_act_more).visibility = View.VISIBLE
        } else {
            holder.getView<AppCompatImageView>(R.id.cd_act_more).visibility = View.GONE
        }
        // Owner
        item.owner?.photoURLC?.let { url ->
            holder.getView<ImageView>(R.id.owner_icon).apply {
                // The fallback block below runs only when the photo URL is null, because apply
                // returns the non-null view, so let never yields null here.
                load(SessionState.buildApiUrl(url)) {
                    placeholder(R.mipmap.img_user_default)
                    error(R.mipmap.img_user_default)
                    transformations(CircleCropTransformation())
                }
            }
        } ?: run {
            holder.getView<ImageView>(R.id.owner_icon)
                .load(R.mipmap.img_user_default)
        }
        holder.setText(R.id.owner_name,
            if (item.owner?.name != null) item.owner?.name else "")

        holder.setText(R.id.act_dec,   item.description ?: placeholder)
        holder.setText(R.id.act_value, item.typeR?.valueC ?: placeholder)
        holder.setText(R.id.act_date,  formatPeriod(item))

        // Who
        item.who?.photoURLC?.let { url ->
            holder.getView<ImageView>(R.id.who_icon).apply {
                load(SessionState.buildApiUrl(url)) {
                    placeholder(R.mipmap.img_user_default)
                    error(R.mipmap.img_user_default)
                    transformations(CircleCropTransformation())
                }
            }
        } ?: run {
            holder.getView<ImageView>(R.id.who_icon)
                .load(R.mipmap.img_user_default)
        }
        holder.setText(R.id.who_name, item.who?.name ?: "")

        // The chip group is hidden on every bind, and nothing in this adapter shows it.
        holder.getView<FlexboxLayout>(R.id.meeting_chipgroup).visibility = View.GONE
        // Visibility is set in both branches so a recycled row never keeps the sub-type of its
        // previous item.
        if (item.subTypeR != null) {
            holder.getView<AppCompatTextView>(R.id.sub_type_value).visibility = View.VISIBLE
            holder.setText(R.id.sub_type_value, item.subTypeR!!.name)
        } else {
            holder.getView<AppCompatTextView>(R.id.sub_type_value).visibility = View.GONE
        }
    }

    fun setHasAccess(isHasAccess: Boolean) {
        this.hasAccess = isHasAccess
    }
}
