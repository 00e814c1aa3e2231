/*
 * Shows one change log entry as labelled description, user and modified-time rows, with a dash
 * wherever a field is null or empty.
 */
package com.priratec.properties.adapter

import android.text.TextUtils

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.business.listing.bean.response.ChangeLogsResp
import com.priratec.properties.R
import com.priratec.util.DateFormatUtil

class UnitLeaseChangeLogAdapter : BaseAdapter<ChangeLogsResp>(R.layout.item_unit_lease_changelog) {
    override fun convert(holder: BaseViewHolder, d: ChangeLogsResp) {
        // Both labels come from string resources with " : " appended.
        holder.setText(R.id.tv_description_label, context.getString(R.string.lb_description) + " : ")
        holder.setText(R.id.tv_modified_label, context.getString(R.string.lb_modified) + " : ")
        if (TextUtils.isEmpty(d.action)){
            holder.setText(R.id.tv_description_value, "-")
        }else{
            holder.setText(R.id.tv_description_value, d.action.toString())
        }

        if (TextUtils.isEmpty(d.user)){
            holder.setText(R.id.tv_user_name, "-")
        }else{
            holder.setText(R.id.tv_user_name, d.user.toString())
        }

        if (TextUtils.isEmpty(d.modifiedTime)){
            holder.setText(R.id.tv_modified_value, "-")
        }else{
            // Only a non-empty time reaches DateFormatUtil.getFormatedDate, and the formatted
            // result is shown through toString.
            holder.setText(R.id.tv_modified_value, d.modifiedTime?.let { DateFormatUtil.getFormatedDate(it) }.toString())
        }

    }
}
