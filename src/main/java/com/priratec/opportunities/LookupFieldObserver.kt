/*
 * Handles a lookup-field response for NeedsAnalysisFragment. If the fragment is still attached and
 * the response has data, it shows an OpportunityBottomDialog listing the items.
 * LookupFieldSelectListener handles the choice and reaches the fragment back through this
 * observer.
 */
package com.priratec.opportunities

import androidx.lifecycle.Observer
import com.priratec.common.widget.OpportunityBottomDialog
import com.priratec.net.bean.base.BaseResp
import com.priratec.opportunities.bean.LookupFieldResp

class LookupFieldObserver(val fragment: NeedsAnalysisFragment) :
    Observer<BaseResp<Array<LookupFieldResp>>> {
    override fun onChanged(value: BaseResp<Array<LookupFieldResp>>) {
        // The indicator is dismissed before the early returns, so it closes even when no dialog
        // appears.
        fragment.dismissLoading()

        val activity = fragment.activity ?: return
        val fragmentManager = activity.supportFragmentManager
        val dataObj = value.data?.dataobj?.toList() ?: return

        val context = fragment.context ?: return

        // 创建并显示选择弹窗
        val dialog = OpportunityBottomDialog(
            context,
            dataObj,
            null, LookupFieldSelectListener(dataObj,fragmentManager, this, value)
        )
        dialog.show(fragmentManager, "OpportunityBottomDialog")
    }
}
