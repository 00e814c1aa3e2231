/*
 * Turns a company lookup response into a pick dialog. On success, the returned records are
 * converted through the activity, wrapped as filter rows and shown in a search dialog whose
 * selection goes to CompanySelectCallback. On failure, a non-blank message is shown as a toast.
 */
package com.priratec.contact.eu19

import androidx.lifecycle.Observer
import com.priratec.common.db.FilterRow
import com.priratec.common.utils.ToastUtil
import com.priratec.common.widget.SearchCompanyDialog
import com.priratec.contact.bean.RelatedCompResp
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState

class CompanySearchObserver(
    val activity: EU19ContactAddInfoActivity
) : Observer<BaseResp<Array<RelatedCompResp?>>> {

    override fun onChanged(respBaseResp: BaseResp<Array<RelatedCompResp?>>) {

        // Loading is hidden before branching, so it closes on both success and failure.
        activity.hideLoading()
        if (respBaseResp.dataState == DataState.STATE_SUCCESS) {
            showLookupDialogC(respBaseResp)
        } else {
            val msg = respBaseResp.msg
            if (msg != null && msg.isNotBlank()) {
                ToastUtil.showErrorUtil(activity, msg)
            }
        }
    }

    private fun showLookupDialogC(respBaseResp: BaseResp<Array<RelatedCompResp?>>) {
        // If data or dataobj is null, fields stays null and the dialog is still shown with it.
        val fields: MutableList<FilterRow>? = respBaseResp.data?.dataobj?.let { data ->
            EU19ContactAddInfoActivity.toCompanyData(activity, data).map {
                FilterRow(it.id, it.name, "", it)
            }
        }?.toMutableList()

        val dialog = SearchCompanyDialog(fields, CompanySelectCallback(this))
        dialog.show(activity.supportFragmentManager, "showLookUpDialog")
    }

}
