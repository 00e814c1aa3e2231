/*
 * Binds each banner page by loading its data string with Coil into the holder's ImageView, using
 * the empty-data image while loading and on error.
 */
package com.priratec.listing

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.priratec.common.utils.SystemUtil
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class ListingBannerAdapter(
    val activity: CommercialListingDetailActivity,
    val urls: List<String>,
    datas: List<String>
) : BannerImageAdapter<String>(datas) {

    override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
        val imageView = holder.imageView
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER

        val context = imageView.context
        val imageLoader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(context).apply {
            data(data)
            target(imageView)
            placeholder(R.mipmap.img_data_empty)
            error(R.mipmap.img_data_empty)
        }.build()

        imageLoader.enqueue(request)
        // The preview indexes urls with the banner data position, so urls and the banner data must
        // line up page by page.
        SystemUtil.setDebounceClickListener(imageView, BannerImageClickListener(this, position))
    }
}
