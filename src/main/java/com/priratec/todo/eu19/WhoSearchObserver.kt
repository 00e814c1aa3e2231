/*
 * Handles a related-to-who search response. On success it turns the returned items into FilterRows
 * and opens a lookup dialog whose pick WhoRowSelectListener applies. Otherwise it shows any
 * non-blank response message as an error toast.
 */
package com.priratec.todo.eu19

import androidx.lifecycle.Observer
import com.priratec.common.business.listing.bean.response.AgentSearchResp
import com.priratec.common.db.FilterRow
import com.priratec.common.utils.ToastUtil
import com.priratec.common.widget.SearchSourceDialog
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState

class WhoSearchObserver(
    private val activity: EU19AddTaskActivity
) : Observer<BaseResp<Array<AgentSearchResp>>> {
    override fun onChanged(resp: BaseResp<Array<AgentSearchResp>>) {
        activity.dismissLoading()
        if (resp.dataState == DataState.STATE_SUCCESS) {
            val rows = mutableListOf<FilterRow>()
            // If data or dataobj is null, the dialog still opens with an empty row list.
            resp.data?.dataobj?.let { activity.toSearchItems(it) }?.forEach {
                rows.add(FilterRow(it.id, it.name, "", it))
            }
            SearchSourceDialog(rows, WhoRowSelectListener(activity, rows))
                .show(activity.supportFragmentManager, "showLookUpDialog")
        } else {
            if (!resp.msg.isNullOrBlank()) ToastUtil.showErrorUtil(activity, resp.msg!!)
        }
    }
}
