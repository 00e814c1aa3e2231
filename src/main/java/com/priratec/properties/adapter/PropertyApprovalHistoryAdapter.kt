/*
 * Binds one approval-history entry per row (actor name, formatted creation date, assignee, status
 * label and comment), and shows a step whose status is "Started" as a submission.
 */
package com.priratec.properties.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.properties.R
import com.priratec.properties.bean.response.PropertyApprovalHistoryRsp
import com.priratec.util.DateFormatUtil

class PropertyApprovalHistoryAdapter : BaseAdapter<PropertyApprovalHistoryRsp>(R.layout.adapter_property_approval_history) {
    override fun convert(holder: BaseViewHolder, item: PropertyApprovalHistoryRsp) {
        holder.getView<TextView>(R.id.tv_name).text = item.actorName
        // A null creation date leaves the date text null instead of calling the formatter.
        holder.getView<TextView>(R.id.tv_date).text = item.createdDate?.let { DateFormatUtil.getFormatedDate(it) }
        // Only an exact "Started" status is relabelled; that step reads as the submission, so no
        // assignee applies and "N/A" replaces the original actor.
        if (item.stepStatus == "Started") {
            holder.getView<TextView>(R.id.tv_assigned_value).text = "N/A"
            holder.getView<TextView>(R.id.tv_status).text = "Submitted"
        } else {
            holder.getView<TextView>(R.id.tv_assigned_value).text = item.originalActorName ?: "-"
            holder.getView<TextView>(R.id.tv_status).text = item.stepStatus
        }
        holder.getView<TextView>(R.id.tv_comment_value).text = item.comments ?: ""
    }

}
