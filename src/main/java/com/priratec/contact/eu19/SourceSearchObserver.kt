/*
 * Handles a source lookup response. On success, the returned records are converted through the
 * activity into filter rows and shown in a source search dialog whose pick goes to
 * SourceSelectCallback. On failure, a non-blank message is shown as a toast.
 */
package com.priratec.contact.eu19

import androidx.lifecycle.Observer
import com.priratec.common.db.FilterRow
import com.priratec.common.utils.ToastUtil
import com.priratec.common.widget.SearchSourceDialog
import com.priratec.contact.bean.RelatedCompResp
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState

class SourceSearchObserver(
    val activity: EU19ContactAddInfoActivity
) : Observer<BaseResp<Array<RelatedCompResp?>>> {
    override fun onChanged(respBaseResp: BaseResp<Array<RelatedCompResp?>>) {
        // Hidden first, so the loading indicator closes whichever branch follows.
        activity.hideLoading()
        if (respBaseResp.dataState == DataState.STATE_SUCCESS) {
            val fields: MutableList<FilterRow> = ArrayList<FilterRow>()
            val data = respBaseResp.data

            val dataobj = data?.dataobj
            // A missing data object leaves the list empty, and the dialog is still shown with no
            // rows.
            if (dataobj != null) {
                EU19ContactAddInfoActivity.toCompanyData(activity,dataobj).forEach {
                    fields.add(
                        FilterRow(it.id,it.name,"",it)
                    )
                }
            }

            val dialog = SearchSourceDialog(fields, SourceSelectCallback(this))
            dialog.show(activity.supportFragmentManager, "showLookUpDialog")
        } else {
            val msg = respBaseResp.msg
            if (msg != null && msg.isNotBlank()) {
                ToastUtil.showErrorUtil(activity, msg)
            }
        }
    }
}
