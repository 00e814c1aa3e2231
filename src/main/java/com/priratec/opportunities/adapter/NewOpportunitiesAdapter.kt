/*
 * Fills each opportunity row with its name, stage, formatted amount with currency code, and client
 * and agent names, using StringUtil.isEmptyValue for missing text. The client name is registered
 * as a child-click view and drawn underlined, so the host can react to taps on it.
 */
package com.priratec.opportunities.adapter

import android.graphics.Paint
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.opportunities.R
import com.priratec.opportunities.bean.OpportunitiesResp
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import java.math.BigDecimal

class NewOpportunitiesAdapter : BaseAdapter<OpportunitiesResp>(R.layout.rv_item_opportunities_new) {

    init {
        // Makes BaseAdapter report taps on the client name to its child-click listener.
        addChildClickViewIds(R.id.tv_client_name)
    }

    override fun convert(holder: BaseViewHolder, item: OpportunitiesResp) {
        holder.setText(R.id.tvName, StringUtil.isEmptyValue(item.name))
        holder.setText(R.id.tvStageName, StringUtil.isEmptyValue(item.stageName))
        if (!StringUtil.isEmpty(item.amount)) {
            // The amount string is parsed with the BigDecimal constructor and formatted with
            // commas, so a non-empty amount must parse as a number or the constructor throws
            // NumberFormatException.
            val price = TextUtil.run { BigDecimal(item.amount).toCommaedPrice() }
            holder.setText(R.id.tvAmount, String.format("%s %s", price, item.currencyIsoCode))
        } else {
            holder.setText(R.id.tvAmount, "-")
        }

        holder.setText(R.id.tv_client_name, StringUtil.isEmptyValue(item.clientR?.name))
        // Sets the paint flags to the underline flag, marking the client name as tappable.
        holder.getView<AppCompatTextView>(R.id.tv_client_name).paint.flags =
            Paint.UNDERLINE_TEXT_FLAG

        holder.setText(R.id.tv_agent_name, StringUtil.isEmptyValue(item.agentR?.name))
    }
}
