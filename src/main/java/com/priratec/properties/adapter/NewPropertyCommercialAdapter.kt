/*
 * Adapter that binds a commercial property response to the shared property card: name, year and
 * age, facility count, location, type, phase, a new-development tag and a rounded cover image.
 * Each view is set on every bind, including its hidden or default state, because recycled rows
 * would otherwise keep data from an earlier item. The cover comes from the semicolon-separated
 * selectedAdditionalImagesC list.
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
import com.priratec.properties.bean.response.PropertyCommercialBeanRsp
import com.priratec.util.StringUtil
import com.priratec.util.dp2px

class NewPropertyCommercialAdapter :
    BaseAdapter<PropertyCommercialBeanRsp>(R.layout.item_new_property) {
    override fun convert(holder: BaseViewHolder, item: PropertyCommercialBeanRsp) {

        if (StringUtil.isEmpty(item.localNameC)) {
            holder.setText(R.id.property_name, item.name ?: "-")
        } else {
            // With a local name, the title is name/localName; for example, Harbour Tower with HT
            // shows Harbour Tower/HT.
            holder.setText(R.id.property_name, "${item.name}/${item.localNameC}")
        }
        // A missing year or age shows as a dash, for example 2010 | 14 yrs or - | - yrs.
        holder.setText(R.id.tv_year_built_value, "${item.buildingYearC ?: "-"} | ${item.buildingAgeC ?: "-"} yrs")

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

        val selectedAdditionalImages=item.selectedAdditionalImagesC?.split(";")

        // Only the first entry is used, and an empty first entry counts as no image.
        if (selectedAdditionalImages.isNullOrEmpty() || StringUtil.isEmpty(selectedAdditionalImages[0])) {
            holder.getView<ImageView>(R.id.property_img).load(R.mipmap.img_data_empty) {
                transformations(RoundedCornersTransformation(dp2px(context, 4f).toFloat()))
            }
        } else {
            // buildApiUrl turns the stored path into a full URL. The empty image serves as both
            // the loading placeholder and the error fallback, with the same 4 dp rounding.
            holder.getView<ImageView>(R.id.property_img).load(SessionState.buildApiUrl(selectedAdditionalImages[0])) {
                error(R.mipmap.img_data_empty)
                placeholder(R.mipmap.img_data_empty)
                transformations(RoundedCornersTransformation(dp2px(context, 4f).toFloat()))
            }
        }
    }
}
