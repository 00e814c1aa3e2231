/*
 * Handles an owner search response. On success it turns the returned items into FilterRows and
 * opens a lookup dialog whose pick OwnerRowSelectListener applies. On failure it shows the
 * response message as an error toast.
 */
package com.priratec.todo.eu19

import androidx.lifecycle.Observer
import com.priratec.common.business.listing.bean.response.AgentSearchResp
import com.priratec.common.db.FilterRow
import com.priratec.common.utils.ToastUtil
import com.priratec.common.widget.SearchSourceDialog
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState

internal class OwnerSearchObserver(
    private val activity: EU19AddTaskActivity
) : Observer<BaseResp<Array<AgentSearchResp>>> {
    override fun onChanged(resp: BaseResp<Array<AgentSearchResp>>) {
        // The loading indicator is dismissed for both outcomes.
        activity.dismissLoading()
        if (resp.dataState == DataState.STATE_SUCCESS) {
            val rows = mutableListOf<FilterRow>()
            resp.data?.dataobj?.let { activity.toSearchItems(it) }?.forEach {
                // Each row takes the item's id and name, an empty third field, and the item itself
                // as data.
                rows.add(FilterRow(it.id, it.name, "", it))
            }
            SearchSourceDialog(rows, OwnerRowSelectListener(activity, rows))
                .show(activity.supportFragmentManager, "showLookUpDialog")
        } else {
            // A null or blank message shows nothing.
            if (!resp.msg.isNullOrBlank()) ToastUtil.showErrorUtil(activity, resp.msg!!)
        }
    }
}
