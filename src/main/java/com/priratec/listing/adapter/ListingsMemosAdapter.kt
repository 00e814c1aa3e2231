/*
 * Binds memo rows: the author's name and avatar, the body text and the creation date, with "-" for
 * missing values. A memo whose title contains "system" in any letter case is shown as from
 * "System" with the default image instead of its creator. The edit icon is shown only while
 * editable is true, and taps on it go to the child-click listener.
 */
package com.priratec.listing.adapter

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.common.base.SessionState
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.listing.R
import com.priratec.listing.bean.response.ListingsMemosRecordResp
import com.priratec.util.DateFormatUtil
import coil.load
import coil.transform.CircleCropTransformation
import java.util.Locale

class ListingsMemosAdapter : BaseAdapter<ListingsMemosRecordResp>(R.layout.rv_item_listing_memos) {

    /**
     * Read on each bind, so a change made through setEditable shows up only on rows bound
     * afterwards.
     */
    private var editable: Boolean = false

    init {
        addChildClickViewIds(R.id.imgEdit)
    }

    override fun convert(holder: BaseViewHolder, item: ListingsMemosRecordResp) {
        holder.setGone(R.id.imgEdit, editable.not())
        val placeholder = "-"

        // A null title fails the == true check and falls through to the creator branch.
        if (item.titleC?.lowercase(Locale.getDefault())?.contains("system") == true) {
            holder.setText(R.id.rv_memos_name, "System")
            holder.getView<AppCompatImageView>(R.id.memos_icon)
                .setImageResource(R.mipmap.img_user_default)

        } else {
            // Header
            holder.setText(R.id.rv_memos_name, item.createdByR?.name ?: placeholder).also {
                // Without a photo URL the default image is loaded plainly; the circle crop applies
                // only to remote photos.
                item.createdByR?.photoURLC?.let { url ->
                    holder.getView<ImageView>(R.id.memos_icon).apply {
                        this.load(
                            SessionState.buildApiUrl(url)) {
                            placeholder(R.mipmap.img_user_default)
                            error(R.mipmap.img_user_default)
                            transformations(CircleCropTransformation())
                        }
                    }
                } ?: run {
                    holder.getView<ImageView>(R.id.memos_icon)
                        .load(R.mipmap.img_user_default)
                }
            }
        }
        holder.setText(R.id.memos_dec, (item.bodyC ?: placeholder).toString())
        // A null createdDate shows the placeholder.
        holder.setText(R.id.rv_memos_date,
            (item.createdDate?.let { DateFormatUtil.getFormatedDate(it) } ?: placeholder).toString())
    }

    fun isEditable(): Boolean {
        return editable
    }

    fun setEditable(editable: Boolean) {
        this.editable = editable
    }
}
