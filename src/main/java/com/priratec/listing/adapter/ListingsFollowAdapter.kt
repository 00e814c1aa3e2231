/*
 * Shows each follower's round avatar and name. It uses "-" when the name is null and the default
 * user image when there is no photo URL.
 */
package com.priratec.listing.adapter

import android.widget.ImageView
import app.common.base.SessionState
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.listing.R
import com.priratec.listing.bean.response.ListingsFollowResp
import coil.load
import coil.transform.CircleCropTransformation

class ListingsFollowAdapter : BaseAdapter<ListingsFollowResp>(R.layout.rv_item_listing_follow) {

    override fun convert(holder: BaseViewHolder, item: ListingsFollowResp) {
        // The name is set in both branches. The run branch runs only when photoURLC is null, since
        // apply returns the non-null image view.
        item.photoURLC?.let { url ->
            holder.getView<ImageView>(R.id.follow_icon).apply {
                this.load(
                    SessionState.buildApiUrl(url)) {
                    // The default image shows while the photo loads and again if loading fails.
                    placeholder(R.mipmap.img_user_default)
                    error(R.mipmap.img_user_default)
                    transformations(CircleCropTransformation())
                }
            }
            holder.setText(R.id.rv_follow_name, item.name ?: "-")
        } ?: run {
            holder.getView<ImageView>(R.id.follow_icon)
                .load(R.mipmap.img_user_default)
            holder.setText(R.id.rv_follow_name, item.name ?: "-")
        }
    }
}
