/*
 * Binds residential property unit rows: a name and floor-type title, facing, landlord, a
 * three-column grid of six room and parking counts shown through UnitSupportAdapter, a rounded
 * picture from the first image file, and edit and delete buttons. Missing text fields print as "-"
 * and missing counts as "0". The isShowAction flag is read on each bind and defaults to true, and
 * clicks on ll_edit and ll_delete reach the item-child click listener.
 */
package com.priratec.common.business.property.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.bean.CommercialFileBean
import com.priratec.common.bean.PropertyUnitRsp
import com.priratec.common.bean.UnitSupportDate
import com.priratec.util.dp2px

import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

import app.common.base.SessionState

class PropertyUnitAdapter() : BaseAdapter<PropertyUnitRsp>(R.layout.rv_cd_unit) {
    /**
     * Default shown for any null count in the support grid.
     */
    val ZERO="0"
    var isShowAction = true
    init {
        addChildClickViewIds(R.id.ll_edit, R.id.ll_delete)
    }

    override fun convert(holder: BaseViewHolder, item: PropertyUnitRsp) {

        // Name 12A with floor type High gives the title 12A High; if both are missing it reads -
        // -.
        holder.getView<TextView>(R.id.cdu_floor).text =
            String.format("%s %s", item.Name?:"-", item.Floor_Type__c?: "-")

        holder.getView<TextView>(R.id.cdu_face).text =
            String.format("Facing:%s ", item.Show_Facing__c?:"-")

        holder.getView<TextView>(R.id.cdu_landlord).text =
            String.format(
                "Landlord:%s",
                item.Landlord__r?.Name?:"-"
            )

        // The order of the entries fixes their grid placement: living room, bedroom and bathroom
        // on the first row, then balcony, helper's room and car park on the second. For example, a
        // null Bedroom__c appears as 0 next to the guest-room icon.
        val unitSupportDates = ArrayList<UnitSupportDate>()
        unitSupportDates.add(UnitSupportDate(R.mipmap.ic_livingroom,item.Living_Room__c?:ZERO))
        unitSupportDates.add(UnitSupportDate(R.mipmap.ic_guest_room,item.Bedroom__c?:ZERO))
        unitSupportDates.add(UnitSupportDate(R.mipmap.ic_bathroom,item.Bathroom__c?:ZERO))
        unitSupportDates.add(UnitSupportDate(R.mipmap.ic_balcony,item.Balcony__c?:ZERO))
        unitSupportDates.add(UnitSupportDate(R.mipmap.ic_helper_room,item.Helpers_Room__c?:ZERO))
        unitSupportDates.add(UnitSupportDate(R.mipmap.ic_carpark,item.Car_Park_Number__c?:ZERO))
        val recyclerView:RecyclerView = holder.getView(R.id.rv_unit_support)
        // A new layout manager and UnitSupportAdapter are attached on each bind, replacing
        // whatever a recycled row held.
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        recyclerView.adapter = UnitSupportAdapter(unitSupportDates)

        // images
        val files = item.Files__r
        var list: MutableList<CommercialFileBean>? = null
        // A null or empty file list leaves list null, which sends the row to the empty picture.
        if (files != null && files.isNotEmpty()) {
            list = files.filter {
                it.categoryC == "image"
            }.toMutableList()
        }
        // Only the first image file is checked: if its URL is null, the empty picture is shown
        // even when a later image file has a URL.
        if (list != null && list.isNotEmpty() && list[0].urlC != null) {
            val imageUrl = list[0].urlC
            // A null URL falls through to the empty picture, so a recycled row does not keep the
            // previous item's picture.
            if (imageUrl != null){
                val imageView:ImageView = holder.getView(R.id.cdlist_img)
                imageView.context.imageLoader.enqueue(
                    ImageRequest.Builder(imageView.context)
                        .data(SessionState.buildApiUrl(imageUrl))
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
            }


        }else{
            val imageView:ImageView = holder.getView(R.id.cdlist_img)
            imageView.context.imageLoader.enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(R.mipmap.img_data_empty)
                    .target(imageView)
                    .transformations(
                        RoundedCornersTransformation(context.dp2px(4f).toFloat())
                    )
                    .build()
            )
        }

        // Both visibilities are set on every bind, so recycled rows follow the current flag.
        if (isShowAction) {
            holder.getView<LinearLayout>(R.id.ll_edit).visibility = View.VISIBLE
            holder.getView<LinearLayout>(R.id.ll_delete).visibility = View.VISIBLE
        } else {
            holder.getView<LinearLayout>(R.id.ll_edit).visibility = View.GONE
            holder.getView<LinearLayout>(R.id.ll_delete).visibility = View.GONE
        }

    }
}
