/*
 * When a banner page is tapped, launches ImagePreviewDetailActivity from the adapter's activity
 * with its urls and this page's position.
 */
package com.priratec.listing

import android.view.View
import com.priratec.common.view.selectImage.ImagePreviewDetailActivity

class BannerImageClickListener(
    private val adapter: ListingBannerAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        ImagePreviewDetailActivity.launch(adapter.activity, adapter.urls, position, true)
    }
}
