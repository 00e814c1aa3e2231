/*
 * Binds unit lease rows showing the client name, a start-to-end date range, the lease type and the
 * comment, with only the edit control registered as a child click.
 */
package com.priratec.properties.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.properties.R
import com.priratec.properties.bean.response.UnitLeaseRsp

class PropertyUnitLeaseAdapter : BaseAdapter<UnitLeaseRsp>(R.layout.adapter_property_unit_lease) {
    init {
        addChildClickViewIds(R.id.ll_edit)
    }

    override fun convert(holder: BaseViewHolder, item: UnitLeaseRsp) {
        holder.getView<TextView>(R.id.tv_name).text = item.Client__r?.Name ?: "-"
        // Every hyphen in the stored date becomes a slash, so yyyy-MM-dd reads yyyy/MM/dd and the
        // hyphen between the two dates stays distinct.
        val startDate = item.Lease_Start_Date__c?.replace("-", "/")
        val endDate = item.Lease_End_Date__c?.replace("-", "/")
        // A missing date shows "-".
        holder.getView<TextView>(R.id.tv_date).text = String.format("%s-%s", startDate ?: "-", endDate ?: "-")
        holder.getView<TextView>(R.id.tv_lease_type_value).text = item.Lease_Type__c
        holder.getView<TextView>(R.id.tv_comment_value).text = item.Comment__c ?: "-"
    }

}
