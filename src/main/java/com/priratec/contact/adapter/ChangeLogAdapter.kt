/*
 * Binds change-log entries to rows: user, action and formatted modification time, with "-" when
 * the user or action is null.
 */
package com.priratec.contact.adapter

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.contact.R
import com.priratec.contact.bean.ChangeLogResp
import com.priratec.util.DateFormatUtil

class ChangeLogAdapter : BaseAdapter<ChangeLogResp>(R.layout.rv_changelog) {

    override fun convert(holder: BaseViewHolder, item: ChangeLogResp) {
        holder.getView<AppCompatTextView>(R.id.rv_changelog_name).text = item.user ?: "-"
        holder.getView<AppCompatTextView>(R.id.rv_changelog_content).text = item.action ?: "-"
        // modifiedTime goes to DateFormatUtil as it is, with no "-" fallback like the two fields
        // above.
        holder.getView<AppCompatTextView>(R.id.rv_changelog_date).text = DateFormatUtil.getFormatedDate(item.modifiedTime)
    }
}
