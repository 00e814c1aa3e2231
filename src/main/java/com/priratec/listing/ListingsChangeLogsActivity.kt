/*
 * Shows the change log entries of one listing as a paged list under a fixed title. loadData reads
 * the subject id from the intent extras, and loadPage asks the view model for a page of 10 entries
 * for that id. The observer set up in initData hands the results to showData or switches the list
 * to a failure state.
 */
package com.priratec.listing

import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseListActivity
import com.priratec.common.business.listing.adapter.ListingsChangeLogsAdapter
import com.priratec.common.business.listing.bean.response.ChangeLogsResp
import com.priratec.common.databinding.ActivityBaseListBinding
import com.priratec.common.utils.ToastUtil
import com.priratec.listing.bean.request.ListingChangeLogsReqData
import com.priratec.listing.model.ListingChangeLogsViewModel
import com.priratec.net.bean.base.DataState
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/listing/ListingsChangeLogsActivity")
class ListingsChangeLogsActivity : BaseListActivity<ChangeLogsResp, ListingsChangeLogsAdapter,ActivityBaseListBinding>(){

    private val viewModel by viewModel<ListingChangeLogsViewModel>()

    private var subjectId: String? = null

    override fun loadData() {

        setTitleText(getString(R.string.listing_tab_change_logs))

        val bundle = intent.extras

        // Calling toString on a null result gives the text "null", so a missing extra is sent as
        // that string, not as null.
        subjectId = bundle?.getString("subjectId").toString()
    }

    override fun loadPage(mCurrentPage: Int) {

        // Example: page 3 requests entries for subjectId with page size 10 and page 3.
        viewModel.queryListingsChangeLogs(ListingChangeLogsReqData(subjectId,10,mCurrentPage))
    }

    override fun initData() {

        viewModel.getChangeLogs().observe(this, Observer {

            // A lost connection calls onLoadFailedWithError, and any other non-success state shows
            // a toast for a non-blank message before calling onLoadFailed. A success with null
            // data or a null dataobj changes nothing.
            if (it.dataState == DataState.STATE_SUCCESS){
                it.data?.dataobj?.let { data_list->
                    showData(data_list.toList())
                }
            }else if (it.dataState == DataState.STATE_NOT_CONNECT){
                onLoadFailedWithError()
            }else{
                if (!it.msg.isNullOrBlank()){
                    ToastUtil.showErrorUtil(this,it.msg!!)
                }
                onLoadFailed()
            }
        })
    }

    override fun createAdapter(): ListingsChangeLogsAdapter {
        return ListingsChangeLogsAdapter()
    }

    override fun initListeners() {}

}
