/*
 * Binds each page of the property photo banner. The page's url loads into its image view in the
 * background, and a tap opens the preview screen with the full url list at this page's position.
 */
package com.priratec.properties

import android.app.Activity
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.priratec.common.utils.SystemUtil
import com.priratec.common.view.selectImage.ImagePreviewDetailActivity
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * The property detail's photo banner: each page loads its image with Coil; a tap opens the
 * preview of all [urls] at that page.
 */
class PropertyDetailBannerAdapter(
    val activity: Activity,
    val urls: List<String>,
    datas: List<String>
) : BannerImageAdapter<String>(datas) {

    /**
     * position indexes datas here but is passed on as an index into urls, so the preview opens on
     * this page's photo only when the two lists hold the same order.
     */
    override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
        val imageView = holder.imageView
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val request = ImageRequest.Builder(imageView.context)
            .data(data)
            .target(imageView)
            .placeholder(R.mipmap.img_data_empty)
            .error(R.mipmap.img_data_empty)
            .build()
        // enqueue returns at once; the empty-data image shows while loading and again if the load
        // fails.
        Coil.imageLoader(imageView.context).enqueue(request)
        SystemUtil.setDebounceClickListener(imageView) {
            ImagePreviewDetailActivity.launch(activity, urls, position, true)
        }
    }
}
