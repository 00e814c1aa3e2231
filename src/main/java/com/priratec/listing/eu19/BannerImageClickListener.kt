/*
 * Opens the full-screen image preview at the tapped banner position, passing every item of the
 * adapter's list as a string.
 */
package com.priratec.listing.eu19

import android.view.View
import com.priratec.common.view.selectImage.ImagePreviewDetailActivity

class BannerImageClickListener(
    private val imageAdapter: EU19ListingBannerAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        ImagePreviewDetailActivity.launch(
            imageAdapter.activity,
            imageAdapter.list.map { it.toString() },
            position,
            true
        )
    }

}
