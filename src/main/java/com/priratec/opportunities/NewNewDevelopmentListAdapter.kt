/*
 * Binds opportunity list rows: name, stage, total, split and stage amounts, plus client and agent
 * names. Each amount is parsed as a BigDecimal, grouped with commas through TextUtil and paired
 * with currencyIsoCode. The client name is a child click target and is drawn underlined.
 */
package com.priratec.opportunities

import android.graphics.Paint
import android.text.TextPaint
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.opportunities.bean.OpportunitiesResp
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import java.math.BigDecimal

class NewNewDevelopmentListAdapter : BaseAdapter<OpportunitiesResp>(R.layout.rv_item_new_new_dev) {

    init {
        // Clicks on the client name go to the adapter's child-click listener, not the item click.
        addChildClickViewIds(R.id.tv_client_name)
    }

    override fun convert(holder: BaseViewHolder, item: OpportunitiesResp) {
        holder.setText(R.id.tvName, StringUtil.isEmptyValue(item.name))
        holder.setText(R.id.tvStageName, StringUtil.isEmptyValue(item.stageName))
        // 金额
        if (!StringUtil.isEmpty(item.amount)) {
            // The amount row is cleared when amount is empty. BigDecimal throws on text that
            // is not a number.
            holder.setText(R.id.tvAmount, String.format("%s %s", TextUtil.run { BigDecimal(item.amount).toCommaedPrice() }, item.currencyIsoCode))
        } else {
            // This clears any amount left over from a recycled row.
            holder.setText(R.id.tvAmount, "")
        }
        // 拆分金额
        var splitAmountC = ""
        // An empty split amount leaves "" in the view, so a reused row is still overwritten.
        if (!StringUtil.isEmpty(item.splitAmountC)) {
            splitAmountC = TextUtil.run { BigDecimal(item.splitAmountC).toCommaedPrice() }
        }
        holder.setText(R.id.tv_split_amount, String.format(splitAmountC))
        // The currency code is set even when the split amount is empty, so it can show without a
        // number.
        holder.setText(R.id.tv_split_amount_currencyIsoCode, item.currencyIsoCode)
        // 阶段金额
        var stageAmountC = ""
        // Same handling as the split amount. For example, "1234.5" becomes its comma-grouped form.
        if (!StringUtil.isEmpty(item.stageAmountC)) {
            stageAmountC = TextUtil.run { BigDecimal(item.stageAmountC).toCommaedPrice() }
        }
        holder.setText(R.id.tv_stage_amount, String.format(stageAmountC))
        holder.setText(R.id.tv_stage_amount_currencyIsoCode, item.currencyIsoCode)

        // 客户名称
        holder.setText(R.id.tv_client_name, StringUtil.isEmptyValue(item.clientR?.name))
        val tvClient = holder.getView<AppCompatTextView>(R.id.tv_client_name)
        val paint: TextPaint = tvClient.paint
        // Underline is added to the existing paint flags. This runs on each
        // bind.
        paint.flags = paint.flags or Paint.UNDERLINE_TEXT_FLAG // 添加下划线
        // 代理商名称
        holder.setText(R.id.tv_agent_name, StringUtil.isEmptyValue(item.agentR?.name))
    }
}
