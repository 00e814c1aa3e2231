/*
 * Binds property towers into rows: the name, the tower type, a floors-and-units line and a
 * thumbnail loaded asynchronously with Coil from the first attached file categorised as "image".
 * Towers of type "House" show dashes for floors and units whatever those fields hold. Edit and
 * delete taps are registered as child clicks.
 */
package com.priratec.properties.adapter

import android.widget.ImageView
import android.widget.TextView
import app.common.base.SessionState
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.properties.R
import com.priratec.properties.bean.response.PropertyTowerRsp
import com.priratec.util.dp2px
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

class PropertyTowerAdapter : BaseAdapter<PropertyTowerRsp>(R.layout.adapter_property_tower) {
    init {
        addChildClickViewIds(R.id.ll_edit, R.id.ll_delete)
    }
    override fun convert(holder: BaseViewHolder, item: PropertyTowerRsp) {
        holder.getView<TextView>(R.id.tv_name).text = item.Name
        holder.getView<TextView>(R.id.tv_style).text = item.Tower_Type__c
        // The check is an exact, case-sensitive match against "House".
        val isHouse = item.Tower_Type__c == "House"
        if (isHouse) {
            holder.getView<TextView>(R.id.tv_floors).text =
                String.format("FLOORS:%s | UNITS:%s", "-", "-")
        } else {
            // Each missing count falls back to "-" on its own, so 12 floors with no unit count
            // reads "FLOORS:12 | UNITS:-".
            holder.getView<TextView>(R.id.tv_floors).text =
                String.format("FLOORS:%s | UNITS:%s", item.Number_of_Floors__c ?: "-", item.Number_of_Units__c ?: "-")
        }
        val find = item.Files__r?.filter {
            it.categoryC == "image"
        }
        if (find?.isNotEmpty() == true) {
            val first = find[0]
            // SessionState.buildApiUrl turns the stored path into the request address; a null urlC
            // passes null data.
            val url = first.urlC?.let { SessionState.buildApiUrl(it) }
            val ivPic = holder.getView<ImageView>(R.id.iv_tower_pic)
            val context = ivPic.context
            // The empty-data image is set as both placeholder and error, so it covers a load in
            // progress and a failed load.
            Coil.imageLoader(context)
                .enqueue(
                    ImageRequest.Builder(ivPic.context)
                        .data(url)
                        .target(ivPic)
                        .placeholder(R.mipmap.img_data_empty)
                        .error(R.mipmap.img_data_empty)
                        .transformations(
                            RoundedCornersTransformation(dp2px(this.context, 4f).toFloat())
                        )
                        .build()
                )
        } else {
            // With no image file, the empty-data drawable is still loaded through Coil so it gets
            // the same rounded corners.
            val ivPic = holder.getView<ImageView>(R.id.iv_tower_pic)
            val imgUrl = R.mipmap.img_data_empty
            Coil.imageLoader(ivPic.context)
                .enqueue(
                    ImageRequest.Builder(ivPic.context)
                        .data(imgUrl)
                        .target(ivPic)
                        .transformations(RoundedCornersTransformation(dp2px(context, 4f).toFloat()))
                        .build()
                )
        }
    }
}
