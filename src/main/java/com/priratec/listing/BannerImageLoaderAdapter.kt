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
		// FIT_CENTER shows the whole image inside the banner without cropping.
		holder.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
		//图片加载
		val imageView = holder.imageView
		val imageLoader = h.a.d(imageView.context)
		val request = h.u.g_2.a(imageView.context).i(data).a0(imageView)
		// The same placeholder image is set for both the loading and failed cases.
		request.n(R.mipmap.img_data_empty)
		request.E(R.mipmap.img_data_empty)
		imageLoader.b(request.e())
		// Preview opens on the full list at this position, so list and data must share one order.
		holder.imageView.setDebounceClickListener {
			ImagePreviewDetailActivity.launch(
				activity, list, position, true
			)
		}
	}

}
