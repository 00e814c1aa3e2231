/*
 * Shows one plan image per CommercialFileBean row. It loads urlC through SessionState.buildApiUrl
 * with Coil and 4dp rounded corners, or the empty-data image when there is no URL.
 */
package com.priratec.common.business.listing.adapter

import android.widget.ImageView
import app.common.base.SessionState
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.bean.CommercialFileBean
import com.priratec.util.StringUtil
import com.priratec.util.dp2px

class PropertyPlansAdapter : BaseAdapter<CommercialFileBean>(R.layout.item_property_plan) {

    override fun convert(holder: BaseViewHolder, item: CommercialFileBean) {
        // The non-null assertion below depends on this check rejecting a missing urlC.
        if (!StringUtil.isEmpty(item.urlC)) {
            holder.getView<ImageView>(R.id.iv_property_plan).let { view ->
                view.load(SessionState.buildApiUrl(item.urlC!!)) {
                    placeholder(R.mipmap.img_data_empty)
                    error(R.mipmap.img_data_empty)
                    transformations(RoundedCornersTransformation(dp2px(context, 4F).toFloat()))
                }
            }
        } else {
            // Loading the empty image explicitly replaces any plan a recycled holder still shows
            // from an earlier row.
            holder.getView<ImageView>(R.id.iv_property_plan).let { view ->
                view.load(R.mipmap.img_data_empty) {
                    transformations(RoundedCornersTransformation(dp2px(context, 4F).toFloat()))
                }
            }
        }
    }

}
