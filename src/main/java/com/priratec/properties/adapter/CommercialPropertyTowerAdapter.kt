/*
 * Binds one tower row: its name, and a picture loaded with Coil and cropped to 4 dp rounded
 * corners. The edit and delete views are registered for child clicks, so taps on them go to the
 * adapter's child-click listener with the row position instead of to the row click.
 */
package com.priratec.properties.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.properties.R
import com.priratec.properties.bean.response.CommercialPropertyTowerRsp
import com.priratec.util.dp2px
import app.common.base.SessionState
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

class CommercialPropertyTowerAdapter : BaseAdapter<CommercialPropertyTowerRsp>(R.layout.adapter_commercial_property_tower) {
    init {
        addChildClickViewIds(
            R.id.ll_edit,R.id.ll_delete
        )
    }




    override fun convert(holder: BaseViewHolder, item: CommercialPropertyTowerRsp) {

        holder.getView<TextView>(R.id.tv_name).text = item.name
        val fileList = item.filesR
        // Only attachments whose MIME type is exactly image/jpeg count, so a list holding only
        // PNGs takes the placeholder branch, and a null list becomes empty.
        val first = fileList?.filter {
            it.MIMETypeC == "image/jpeg"
        } ?: emptyList()
        // A non-empty list uses its first JPEG; an empty or missing one loads the placeholder so a
        // recycled row drops the previous picture.
        if (first.isNotEmpty()){
            // buildApiUrl runs only for a non-null urlC; otherwise url stays null and the request
            // carries no data.
            val url = first[0].urlC?.let {
                SessionState.buildApiUrl(it)
            }
            val incomingPic: ImageView = holder.getView(R.id.iv_tower_pic)
            val imageLoader = Coil.imageLoader(incomingPic.context)
            // The empty-data image shows while the picture loads and again if the load fails.
            val request = ImageRequest.Builder(incomingPic.context)
                .data(url)
                .target(incomingPic)
                .placeholder(R.mipmap.img_data_empty)
                .error(R.mipmap.img_data_empty)
                .transformations(RoundedCornersTransformation(dp2px(context, 4f).toFloat()))
                .build()
            imageLoader.enqueue(request)
        }else{
            // The resource id itself is the request data, and it gets the same corner rounding as
            // loaded pictures so every row looks alike.
            val url = R.mipmap.img_data_empty
            val incomingPic: ImageView = holder.getView(R.id.iv_tower_pic)
            val imageLoader = Coil.imageLoader(incomingPic.context)
            val request = ImageRequest.Builder(incomingPic.context)
                .data(url)
                .target(incomingPic)
                .transformations(RoundedCornersTransformation(dp2px(context, 4f).toFloat()))
                .build()
            imageLoader.enqueue(request)
        }
    }
}
