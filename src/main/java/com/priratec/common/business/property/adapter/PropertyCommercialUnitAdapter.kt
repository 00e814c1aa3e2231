/*
 * Binds commercial property unit rows: a floor-and-name title, an optional physical-floor line, a
 * rounded picture from the unit's first floor-plan file, and edit and delete buttons. Two mutable
 * flags, isSubUnit and isShowAction, are read on each bind, so changing them affects only rows
 * bound afterwards; visible rows need a redraw to pick up the change. Clicks on ll_edit and
 * ll_delete go to the item-child click listener.
 */
package com.priratec.common.business.property.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.bean.CommercialFileBean
import com.priratec.common.bean.CommercialPropertyUnitFileData
import com.priratec.common.bean.CommercialPropertyUnitRsp
import com.priratec.util.TextUtil
import com.priratec.util.dp2px

import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

import app.common.base.SessionState

/**
 * Commercial property Tower
 */
class PropertyCommercialUnitAdapter() : BaseAdapter<CommercialPropertyUnitRsp>(R.layout.adapter_commercial_property_tower) {
    /**
     * When true, rows hide the physical-floor line.
     */
    var isSubUnit = false
    /**
     * Starts true because init sets it; set it to false to hide edit and delete on rows bound
     * later.
     */
    var isShowAction = false
    init {
        addChildClickViewIds(R.id.ll_edit,R.id.ll_delete)
        isShowAction=true
    }

    override fun convert(holder: BaseViewHolder, item: CommercialPropertyUnitRsp) {

        // For example, alias L5 and name 01 produce the title L5,01.
        val tv = holder.getView<TextView>(R.id.tv_name)
        // A missing floor alias or name prints as "-".
        tv.text = String.format("%s,%s", item.floorUnitR?.floorR?.aliasC ?: "-", item.name ?: "-")
        if (isSubUnit) {
            holder.getView<TextView>(R.id.tv_floors).visibility = View.GONE
        } else {
            holder.getView<TextView>(R.id.tv_floors).visibility = View.VISIBLE
        }
        // The text is set even when the line is hidden, and a missing physical floor prints as
        // Physical Floor:-.
        holder.getView<TextView>(R.id.tv_floors).text = String.format("Physical Floor:%s",item.floorUnitR?.floorR?.physicalFloorC?.let { TextUtil.toRoomFormat(it) } ?: "-")
        val filesR = item.filesR
        var records: List<CommercialFileBean>? = null
        // filesR can arrive either as a list of files or as an object that wraps them in records.
        // A JSON round trip through Gson turns either shape into CommercialFileBean values.
        if (filesR != null && filesR is ArrayList<*>) {
            val filesTemp = Gson().fromJson(Gson().toJson(filesR), Array<CommercialFileBean>::class.java)
            records = filesTemp.asList()
        } else if (filesR != null) {
            val filesTemp = Gson().toJson(filesR)
            val commercialPropertyUnitFileData = Gson().fromJson(filesTemp, CommercialPropertyUnitFileData::class.java)
            records = commercialPropertyUnitFileData.records
        }
        // When filesR is null neither branch runs and records stays null, so the empty image is shown.
        run {
            val files = ArrayList<CommercialFileBean>()
            records?.forEach{
                // Only files whose category is exactly floor-plan qualify, and of those only the
                // first is drawn.
                if (it.categoryC == "floor-plan") {
                    files.add(it)
                }
            }
            if (files.isNotEmpty()) {
                val bean = files[0]
                val imageUrl = bean.urlC
                val imageView:ImageView = holder.getView(R.id.iv_tower_pic)
                // The empty picture is used both as the placeholder while loading and as the error
                // image when the URL fails.
                imageView.context.imageLoader.enqueue(
                    ImageRequest.Builder(imageView.context)
                        .data(imageUrl?.let { SessionState.buildApiUrl(it) })
                        .target(imageView)
                        .placeholder(R.mipmap.img_data_empty)
                        .error(R.mipmap.img_data_empty)
                        .transformations(
                            RoundedCornersTransformation(
                                context.dp2px(4f).toFloat()
                            )
                        )
                        .build()
                )
            } else {
                // No floor-plan file is present: show the empty image with the same corner
                // rounding.
                val imageView:ImageView = holder.getView(R.id.iv_tower_pic)
                imageView.context.imageLoader.enqueue(
                    ImageRequest.Builder(imageView.context)
                        .data(R.mipmap.img_data_empty)
                        .target(imageView)
                        .transformations(
                            RoundedCornersTransformation(
                                context.dp2px(4f).toFloat())
                        )
                        .build()
                )
            }

        }

        // Both visibilities are set on every bind, so a recycled row matches the current flag.
        if (isShowAction) {
            holder.getView<LinearLayout>(R.id.ll_edit).visibility = View.VISIBLE
            holder.getView<LinearLayout>(R.id.ll_delete).visibility = View.VISIBLE
        } else {
            holder.getView<LinearLayout>(R.id.ll_edit).visibility = View.GONE
            holder.getView<LinearLayout>(R.id.ll_delete).visibility = View.GONE
        }
    }
}
