/*
 * Loads a floor-plan image into each row's ImageView through Coil's shared image loader, with
 * corners rounded to 4dp. Items with a file URL load that URL; items without one load the local
 * empty-data drawable. Both branches send the image through Coil so that every row gets the same
 * rounded-corner transformation.
 */
package com.priratec.common.business.listing.adapter

import android.widget.ImageView
import app.common.base.SessionState
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.bean.CommercialFileBean
import com.priratec.util.StringUtil
import com.priratec.util.dp2px

class CommercialPlanImageAdapter : BaseAdapter<CommercialFileBean>(R.layout.item_property_plan) {

    override fun convert(holder: BaseViewHolder, item: CommercialFileBean) {
        // A non-empty urlC is the only case that reaches the network, and the !! on the next line
        // relies on this check.
        if (!StringUtil.isEmpty(item.urlC)) {
            val imageView = holder.getView<ImageView>(R.id.iv_property_plan)
            val url = SessionState.buildApiUrl(item.urlC!!)
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context).data(url).target(imageView).apply {
                // The placeholder and the error image are the same drawable, so a slow load and a
                // failed load look alike.
                placeholder(R.mipmap.img_data_empty)
                error(R.mipmap.img_data_empty)
                // The qualified this is needed because inside apply the receiver is the request
                // builder; 4dp is converted to a pixel radius for the current screen density.
                transformations(RoundedCornersTransformation(dp2px(this@CommercialPlanImageAdapter.context, 4.0f).toFloat()))
            }.build()
            imageLoader.enqueue(request)
        } else {
            val imageView = holder.getView<ImageView>(R.id.iv_property_plan)
            val url = R.mipmap.img_data_empty
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context).data(url)
                .target(imageView).transformations(RoundedCornersTransformation(dp2px(context, 4.0f).toFloat()))
                .build()
            imageLoader.enqueue(request)
        }
    }
}
