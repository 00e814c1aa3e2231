/*
 * Applies a choice from the lookup dialog. The selected id is written only when the fragment's
 * pendingItem is the CustomAgentId field. The fragment's needAdapter is refreshed for every
 * selection so the row shows the change.
 */
package com.priratec.opportunities

import androidx.fragment.app.FragmentManager
import com.priratec.common.widget.OpportunityBottomDialog
import com.priratec.net.bean.base.BaseResp
import com.priratec.opportunities.bean.LookupFieldResp

class LookupFieldSelectListener(
    private val list: List<LookupFieldResp>,
    private val fragmentManager: FragmentManager,
    private val observer: LookupFieldObserver,
    private val resp: BaseResp<Array<LookupFieldResp>>
) : OpportunityBottomDialog.ItemSelectListener {
    override fun onItemSelected(itemData: LookupFieldResp?) {
        val opportunities = observer.fragment.pendingItem
        val field = opportunities?.key?.field
        // 当前字段是 CustomAgentId
        if (field == "CustomAgentId") {
            // A null selection sets agentId to null, as long as the pendingItem chain is non-null.
            observer.fragment.pendingItem?.value?.custom?.agentId = itemData?.id
        }
        observer.fragment.needAdapter.notifyDataSetChanged()
    }
}
