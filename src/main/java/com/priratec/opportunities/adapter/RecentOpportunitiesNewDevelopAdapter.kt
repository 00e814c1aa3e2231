/*
 * Binds opportunity rows like the recent-opportunities list but adds split and stage amounts, each
 * shown beside its own currency view. Amounts are comma-formatted from BigDecimal, and missing
 * ones become empty text rather than a dash. The client name is underlined and registered as a
 * child-click view under the id tv_client_name.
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

class RecentOpportunitiesNewDevelopAdapter : BaseAdapter<OpportunitiesResp>(R.layout.rv_item_recent_opportunities_new_develop) {

    init {
        addChildClickViewIds(R.id.tv_client_name)
    }


    override fun convert(holder: BaseViewHolder, item: OpportunitiesResp) {
        holder.setText(R.id.tvName, StringUtil.isEmptyValue(item.name))
        holder.setText(R.id.tvStageName, StringUtil.isEmptyValue(item.stageName))
        // An empty amount clears the view, so a recycled holder does not keep the previous row's
        // amount.
        if(!StringUtil.isEmpty(item.amount)){
            holder.setText(
                R.id.tvAmount,
                String.format(
                    "%s %s",
                    TextUtil.run { BigDecimal(item.amount).toCommaedPrice() }, item.currencyIsoCode
                )
            )
        } else {
            holder.setText(R.id.tvAmount, "")
        }
        // Split and stage amounts follow the same rule as the main amount: numeric text is
        // comma-formatted and empty text shows nothing.
        holder.setText(R.id.tv_split_amount,
            String.format((if(!StringUtil.isEmpty(item.splitAmountC))TextUtil.run { BigDecimal( item.splitAmountC).toCommaedPrice() } else "")))
        // The currency code is set even when the amount next to it is empty.
        holder.setText(R.id.tv_split_amount_currencyIsoCode, item.currencyIsoCode)
        holder.setText(R.id.tv_stage_amount,
            String.format((if(!StringUtil.isEmpty(item.stageAmountC))TextUtil.run { BigDecimal( item.stageAmountC).toCommaedPrice() } else "")))
        holder.setText(R.id.tv_stage_amount_currencyIsoCode, item.currencyIsoCode)

        holder.setText(R.id.tv_client_name, StringUtil.isEmptyValue(item.clientR?.name))
        // 设置下划线样式
        val tvClientName = holder.getView<AppCompatTextView>(R.id.tv_client_name)
        // The underline is reapplied on each bind for recycled holders.
        tvClientName.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        holder.setText(R.id.tv_agent_name, StringUtil.isEmptyValue(item.agentR?.name))
    }
}
