/*
 * Adapter that binds a property response to the same card layout as the commercial adapter: name,
 * year and age, facility count, location, type, phase, a new-development tag and a rounded cover
 * image. Every view, including hidden states, is written on each bind so that recycled rows never
 * keep an earlier item's values. The cover is taken from the item's attached files, not from a
 * semicolon-separated image list.
 */
package com.priratec.properties.adapter

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.common.base.SessionState
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.properties.R
import com.priratec.properties.bean.response.PropertyBeanRsp
import com.priratec.util.StringUtil
import com.priratec.util.dp2px

class PropertyAdapter :
    BaseAdapter<PropertyBeanRsp>(R.layout.item_new_property) {
    override fun convert(holder: BaseViewHolder, item: PropertyBeanRsp) {

        if (StringUtil.isEmpty(item.localNameC)) {
            holder.setText(R.id.property_name, item.name ?: "-")
        } else {
            // With a local name, the title is name/localName; for example, Harbour Tower with HT
            // shows Harbour Tower/HT.
            holder.setText(R.id.property_name, "${item.name}/${item.localNameC}")
        }
        // A missing year or age shows as a dash, for example 2010 | 14 yrs or - | - yrs.
        holder.setText(
            R.id.tv_year_built_value,
            "${item.buildingYearC ?: "-"} | ${item.buildingAgeC ?: "-"} yrs"
        )

        if (!StringUtil.isEmpty(item.facilitiesC)) {
            // The count is the number of semicolon-separated entries; for example,
            // Gym;Pool;Parking gives 3.
            holder.setText(R.id.tv_facilities_value, "${item.facilitiesC?.split(";")?.size ?: 0}")
        } else {
            holder.setText(R.id.tv_facilities_value, "0")
        }
        holder.setText(R.id.property_addr, item.showLocationC)
        holder.setText(R.id.property_straddress, item.streetAddressC)
        holder.setText(R.id.property_type, item.estateTypeC)
        // The phase label appears only when both a phase and a parent property are present.
        if (StringUtil.isEmpty(item.phaseC) || StringUtil.isEmpty(item.parentPropertyC)) {
            holder.getView<AppCompatTextView>(R.id.property_phase).visibility = View.GONE
        } else {
            holder.getView<AppCompatTextView>(R.id.property_phase).visibility = View.VISIBLE
            holder.getView<AppCompatTextView>(R.id.property_phase).text = item.phaseC
        }
        // Comparing the nullable flag with true treats null like false.
        if (item.newDevelopmentC == true) {
            holder.getView<AppCompatTextView>(R.id.cd_list_new_development).visibility =
                View.VISIBLE
            holder.getView<AppCompatTextView>(R.id.cd_list_new_development).text =
                "New Development"
        } else {
            holder.getView<AppCompatTextView>(R.id.cd_list_new_development).visibility =
                View.GONE
        }


        // Only files whose category is image are kept. If filesR is null, the receiver of apply is
        // null, and the check below handles that.
        item.filesR?.filter {
            it.categoryC == "image"
        }.apply {
            // The first image file is the cover, and an empty URL counts as no image.
            if (this.isNullOrEmpty() || StringUtil.isEmpty(this[0].urlC)) {
                holder.getView<ImageView>(R.id.property_img).load(R.mipmap.img_data_empty) {
                    transformations(RoundedCornersTransformation(dp2px(context, 4f).toFloat()))
                }
            } else {
                // buildApiUrl turns the file path into a full URL. The empty image serves as both
                // the loading placeholder and the error fallback.
                holder.getView<ImageView>(R.id.property_img).load(SessionState.buildApiUrl(this[0].urlC!!)) {
                    error(R.mipmap.img_data_empty)
                    placeholder(R.mipmap.img_data_empty)
                    transformations(RoundedCornersTransformation(dp2px(context, 4f).toFloat()))
                }
            }
        }


    }
}
