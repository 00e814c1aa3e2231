/*
 * Displays a listing's change log, one row per entry. Each row shows the action on one line, and
 * the user and the formatted modification time together on another. Any empty field is shown as
 * "-".
 */
package com.priratec.common.business.listing.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.business.listing.bean.response.ChangeLogsResp
import com.priratec.util.DateFormatUtil

class ListingsChangeLogsAdapter : BaseAdapter<ChangeLogsResp>(R.layout.rv_item_listing_change_logs) {

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either one shows "-".
     */
    override fun convert(holder: BaseViewHolder, resp: ChangeLogsResp) {

        // 行为动作
        if (TextUtils.isEmpty(resp.action)) {
            holder.setText(R.id.rv_changelogs_action, "-")
        } else {
            holder.setText(R.id.rv_changelogs_action, resp.action.toString())
        }

        // 修改记录
        val stringBuffer = StringBuffer()

        // 用户信息
        if (TextUtils.isEmpty(resp.user)) {
            stringBuffer.append("-")
        } else {
            stringBuffer.append(resp.user)
        }

        // The single space joins user and time; for example, an empty user and a time of t gives
        // "- " followed by t's formatted form.
        stringBuffer.append(" ")

        // 修改时间
        if (TextUtils.isEmpty(resp.modifiedTime)) {
            stringBuffer.append("-")
        } else {
            // The time was checked as non-empty just above, so the let always runs, and toString
            // turns the formatter's result into text for the buffer.
            stringBuffer.append(resp.modifiedTime?.let { DateFormatUtil.getFormatedDate(it) }.toString())
        }

        holder.setText(R.id.rv_changelogs_user, stringBuffer)
    }

}
