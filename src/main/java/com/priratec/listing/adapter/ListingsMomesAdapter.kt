/*
 * Binds one memo record per list row: a name, a round avatar, the memo body and a formatted
 * creation date. Rows whose title contains "system" get a fixed name and the default avatar, while
 * the others use the creator's name and photo, falling back to "-" and the default image when
 * these are missing.
 */
package com.priratec.listing.adapter

import android.widget.ImageView
import app.common.base.SessionState
import coil.load
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.listing.R
import com.priratec.listing.bean.response.ListingsMemosRecordResp
import com.priratec.util.DateFormatUtil
import java.util.Locale

class ListingsMomesAdapter : BaseAdapter<ListingsMemosRecordResp>(R.layout.rv_item_listing_memos) {
    override fun convert(holder: BaseViewHolder, item: ListingsMemosRecordResp) {
        // Memos whose title mentions "system" get a generic name and the default avatar
        if (item.titleC?.lowercase(Locale.getDefault())?.contains("system") == true) {
            holder.setText(R.id.rv_memos_name, "System")
            val imageView: ImageView = holder.getView(R.id.memos_icon)
            imageView.load(R.mipmap.img_user_default)
        } else {
            holder.setText(R.id.rv_memos_name, item.createdByR?.name ?: "-")
            if (item.createdByR?.photoURLC == null) {
                val imageView: ImageView = holder.getView(R.id.memos_icon)
                imageView.load(R.mipmap.img_user_default)
            } else {
                val imageView: ImageView = holder.getView(R.id.memos_icon)
                // The stored photo path goes through SessionState.buildApiUrl before loading, and
                // the placeholder and error image are both the default avatar, so a failed load
                // looks the same as a missing photo.
                val config = SessionState.buildApiUrl(item.createdByR?.photoURLC.toString())
                imageView.load(config) {
                    placeholder(R.mipmap.img_user_default)
                    error(R.mipmap.img_user_default)
                    transformations(CircleCropTransformation())
                }
            }
        }
        holder.setText(R.id.memos_dec, item.bodyC ?: "-")
        // With a null createdDate the chain yields null and the date view shows "-".
        val dataPart = item.createdDate?.let { DateFormatUtil.getFormatedDate(it) }
            ?.toString() ?: "-"
        holder.setText(R.id.rv_memos_date, dataPart)
    }
}
