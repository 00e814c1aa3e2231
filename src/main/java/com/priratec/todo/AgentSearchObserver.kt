/*
 * Handles the result of a people lookup on the add-viewing screen. On success it turns the
 * returned records into filter rows and opens a search dialog. The picked record is then written
 * back into the activity's contact or lead fields, the viewing item's whoId and the search text
 * box. On failure it shows the response message as an error toast.
 */
package com.priratec.todo

import androidx.lifecycle.Observer
import com.priratec.common.business.listing.bean.response.AgentSearchResp
import com.priratec.common.db.FilterRow
import com.priratec.common.utils.ToastUtil
import com.priratec.common.widget.SearchSourceDialog
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState

class AgentSearchObserver(
    private val activity: AddViewingActivity
) : Observer<BaseResp<Array<AgentSearchResp>>> {
    override fun onChanged(it: BaseResp<Array<AgentSearchResp>>) {
        // Loading is dismissed before branching, so the indicator clears on both success and
        // failure.
        activity.dismissLoading()
        if (it.dataState == DataState.STATE_SUCCESS) {
            val filterList = ArrayList<FilterRow>()
            // If data or dataobj is null the list stays empty, and the dialog still opens with no
            // rows.
            it.data?.dataobj?.let {
                activity.toListItems(it).forEach {
                    filterList.add(FilterRow(it.id, it.name, "", it))
                }
            }
            SearchSourceDialog(filterList) {
                // whoType picks which pair of fields receives the choice; any value other than
                // "Contact" is treated as a lead.
                val isContact = activity.whoType == "Contact"
                if (isContact) {
                    activity.contactId = it?.id
                    activity.contactName = it?.displayedValue
                } else {
                    activity.leadId = it?.id
                    activity.leadName = it?.displayedValue
                }
                // The pick is nullable, so a null pick writes null into whoId, the id and name
                // fields and the text box.
                activity.viewingItem.whoId = it?.id
                activity.viewDataBinding.etRelatedToWhoSearch.setText(it?.displayedValue)
            }.show(activity.supportFragmentManager, "showLookUpDialog")
        } else {
            // A failure with a null or blank message shows nothing.
            if (!it.msg.isNullOrBlank()) {
                ToastUtil.showErrorUtil(activity, it.msg!!)
            }
        }
    }
}
