package com.priratec.common.view

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.bean.ImageInfoResp
import app.common.base.SessionState
import coil.imageLoader
import coil.request.ImageRequest

class ImageAdapter(data: MutableList<ImageInfoResp>) :
    BaseAdapter<ImageInfoResp>(R.layout.item_baseinfo_image, data) {
    override fun convert(holder: BaseViewHolder, item: ImageInfoResp) {
        val imgIv: ImageView = holder.getView<AppCompatImageView>(R.id.list_img)
        // Rows whose id is null get an empty request, so a recycled view shows the empty image
        // instead of the one it showed before.
        val geturl = item.id?.let { SessionState.buildApiUrl(it) }
        val imageLoader = imgIv.context.imageLoader
        val request = ImageRequest.Builder(imgIv.context)
            .data(geturl)
            .target(imgIv)
            .placeholder(R.mipmap.img_data_empty)
            .error(R.mipmap.img_data_empty)
            .build()
        imageLoader.enqueue(request);
    }
}
