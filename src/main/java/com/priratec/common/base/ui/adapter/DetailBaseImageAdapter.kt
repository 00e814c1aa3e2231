package com.priratec.common.base.ui.adapter

import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.util.dp2px

/**
 * Shows each String item as an image in iv_base, loaded asynchronously through Coil's image
 * loader. The default image serves as both placeholder and error image, and the corners are
 * rounded.
 */
class DetailBaseImageAdapter : BaseAdapter<String>(R.layout.adapter_detail_base_image){

    override fun convert(holder: BaseViewHolder, item: String) {
        // Inside run the ImageView is this; inside apply this is the request builder, hence the
        // labelled this@run and this@DetailBaseImageAdapter.
        holder.getView<ImageView>(R.id.iv_base).run {
            this.context.imageLoader.enqueue(
                ImageRequest.Builder(this.context).apply {
                    data(item)
                    target(this@run)
                    error(R.mipmap.ic_image_default)
                    placeholder(R.mipmap.ic_image_default)
                    // The radius is dp2px of 9f for the adapter's context, converted to Float for
                    // the transformation.
                    transformations(RoundedCornersTransformation(dp2px(this@DetailBaseImageAdapter.context, 9f).toFloat()))
                }.build()
            )
        }
    }


}
