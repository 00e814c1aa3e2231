/*
 * Binds property units into the shared tower row layout: the unit name, a facing-and-room-count
 * line and a thumbnail loaded with Coil. The room count is the sum of the unit's numeric room
 * fields, formatted through TextUtil. The thumbnail is the first attached file whose category is
 * "image", or the empty-data image when there is none. Edit and delete taps are registered as
 * child clicks for the host to handle.
 */
package com.priratec.properties.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.common.base.SessionState
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.bean.PropertyUnitRsp
import com.priratec.properties.R
import com.priratec.util.TextUtil
import com.priratec.util.dp2px
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import java.math.BigDecimal

class PropertyHouseAdapter : BaseAdapter<PropertyUnitRsp>(R.layout.adapter_property_tower) {
    init {
        // Registering these ids sends taps on each row's edit and delete controls to the host's
        // child-click listener.
        addChildClickViewIds(R.id.ll_edit, R.id.ll_delete)
    }
    override fun convert(holder: BaseViewHolder, item: PropertyUnitRsp) {
        holder.getView<TextView>(R.id.tv_name).text = String.format("%s", item.Name)
        // Total room count across all room kinds
        var totalCount = 0.0
        // Null fields are skipped, so a unit with 2 bathrooms, 3 bedrooms and nothing else totals
        // 5.0; the car park number is added into the same sum.
        if (null != item.Bathroom__c) totalCount = totalCount.plus(item.Bathroom__c!!.toDouble())
        if (null != item.Bedroom__c) totalCount = totalCount.plus(item.Bedroom__c!!.toDouble())
        if (null != item.Helpers_Room__c) totalCount = totalCount.plus(item.Helpers_Room__c!!.toDouble())
        if (null != item.Living_Room__c) totalCount = totalCount.plus(item.Living_Room__c!!.toDouble())
        if (null != item.Balcony__c) totalCount = totalCount.plus(item.Balcony__c!!.toDouble())
        if (null != item.Car_Park_Number__c) totalCount = totalCount.plus(item.Car_Park_Number__c!!.toDouble())

        // The double total is wrapped in a BigDecimal, and TextUtil.toRoomFormat decides how it is
        // printed.
        val format = String.format("%s", TextUtil.toRoomFormat(BigDecimal(totalCount)))
        holder.getView<TextView>(R.id.tv_style).text = "Rooms:$format"
        // The room total still reaches the screen through tv_floors below, because tv_style is
        // hidden here.
        holder.getView<TextView>(R.id.tv_style).visibility = View.GONE
        holder.getView<TextView>(R.id.tv_floors).text = String.format(
            "Facing:%s | Rooms:%s",
            item.Show_Facing__c ?: "",
            format
        )

        // The category match is exact and case-sensitive, and only the first matching file is
        // loaded even when several exist.
        val find = item.Files__r?.filter {
            it.categoryC == "image"
        }
        if (find?.isNotEmpty() == true) {
            val first = find[0]
            // SessionState.buildApiUrl turns the stored path into the request address; a null urlC
            // skips that call and passes null data.
            val url = first.urlC?.let { SessionState.buildApiUrl(it) }
            val ivPic = holder.getView<ImageView>(R.id.iv_tower_pic)
            val context = ivPic.context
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
            // With no image file, the empty-data drawable still goes through Coil so it gets the
            // same rounded corners.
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
