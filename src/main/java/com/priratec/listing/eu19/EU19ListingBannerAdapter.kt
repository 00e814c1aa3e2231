/*
 * Binds image URLs into a banner carousel and makes each slide open the preview. Positions in data
 * index into list, so both lists must keep the same order.
 */
package com.priratec.listing.eu19

import android.widget.ImageView
import coil.load
import com.priratec.common.utils.SystemUtil
import com.priratec.listing.R
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class EU19ListingBannerAdapter(
    val activity: EU19ListingDetailActivity, val list: List<Any>,
    data: List<String>
) : BannerImageAdapter<String>(data) {

    override fun onBindView(
        holder: BannerImageHolder,
        data: String,
        position: Int,
        size: Int
    ) {
        val imageView = holder.imageView
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        // Coil loads the URL, and the empty-data image covers both loading and failure.
        imageView.load(data) {
            placeholder(R.mipmap.img_data_empty)
            error(R.mipmap.img_data_empty)
        }
        // The debounced listener holds this slide's position, so each tap opens the preview at
        // that slide.
        SystemUtil.setDebounceClickListener(imageView, BannerImageClickListener(this@EU19ListingBannerAdapter, position))
    }

}
