/*
 * Binds each banner page to an image that Coil loads asynchronously. The same empty-data image
 * shows while loading and on failure. Tapping a page opens a full-screen preview.
 */
package com.priratec.listing

import android.widget.ImageView
import com.priratec.common.utils.SystemUtil.setDebounceClickListener
import com.priratec.common.view.selectImage.ImagePreviewDetailActivity
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class BannerImageLoaderAdapter(
	private val activity: ListingDetailActivity, private val list: List<String>, data: List<String>
) : BannerImageAdapter<String>(data) {
	override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
		holder.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
		//图片加载
		val imageView = holder.imageView
		val imageLoader = coil.Coil.imageLoader(imageView.context)
		val request = coil.request.ImageRequest.Builder(imageView.context).data(data).target(imageView)
		request.placeholder(R.mipmap.img_data_empty)
		request.error(R.mipmap.img_data_empty)
		imageLoader.enqueue(request.build())
		// The preview gets the separate list and this page's position, so that list must be
		// ordered like the adapter data for the tapped image to open.
		holder.imageView.setDebounceClickListener {
			ImagePreviewDetailActivity.launch(
				activity, list, position, true
			)
		}
	}

}
