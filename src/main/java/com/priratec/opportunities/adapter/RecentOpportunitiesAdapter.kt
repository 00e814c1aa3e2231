/*
 * Binds opportunity rows showing name, stage, amount with currency, client and agent, with the
 * client name underlined and registered as a child-click view so taps on it reach the adapter's
 * child-click listener.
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

class RecentOpportunitiesAdapter : BaseAdapter<OpportunitiesResp>(R.layout.rv_item_recent_opportunities) {

    init {
        addChildClickViewIds(R.id.tvClientName)
    }

    override fun convert(holder: BaseViewHolder, item: OpportunitiesResp) {
        holder.setText(R.id.tvName, StringUtil.isEmptyValue(item.name))
        holder.setText(R.id.tvStageName, StringUtil.isEmptyValue(item.stageName))
        // A non-empty amount is parsed as a BigDecimal, so it must be numeric, and shown as the
        // comma-formatted price, a space and the currency code; an empty one shows "-".
        if(!StringUtil.isEmpty(item.amount)){
            holder.setText(
                R.id.tvAmount,
                String.format(
                    "%s %s",
                    TextUtil.run { BigDecimal(item.amount).toCommaedPrice() }, item.currencyIsoCode
                )
            )
        }else {
            holder.setText(R.id.tvAmount, "-")
        }
        holder.setText(R.id.tvClientName, StringUtil.isEmptyValue(item.clientR?.name))
        // 设置下划线样式
        val tvClientName = holder.getView<AppCompatTextView>(R.id.tvClientName)
        // Set on every bind so each recycled row keeps the underline.
        tvClientName.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        holder.setText(R.id.tv_agent_name, StringUtil.isEmptyValue(item.agentR?.name))
    }
}
