/*
 * Shows a read-only paged list of a listing's memos and uses the same ViewModel query as the
 * editable memo list. loadData reads the listing id from the extras, loadPage requests pages of
 * 10, and initData shows records or reports the failure. There are no row listeners, no create
 * icon and no delete path.
 */
package com.priratec.listing

import com.priratec.common.base.ui.BaseListActivity
import com.priratec.common.databinding.ActivityBaseListBinding
import com.priratec.common.utils.ToastUtil
import com.priratec.listing.adapter.ListingsMomesAdapter
import com.priratec.listing.bean.request.QueryListingMemosReqData
import com.priratec.listing.bean.response.ListingsMemosRecordResp
import com.priratec.listing.model.ListingMemosViewModel
import com.priratec.net.bean.base.DataState
import org.koin.androidx.viewmodel.ext.android.viewModel

class ListingMomesActivity : BaseListActivity<ListingsMemosRecordResp, ListingsMomesAdapter, ActivityBaseListBinding>() {

    var listingId:String?=null
    private val viewModel:ListingMemosViewModel by viewModel()

    override fun createAdapter(): ListingsMomesAdapter {
        return ListingsMomesAdapter()
    }

    override fun initListeners() {
    }

    override fun loadData() {
        setTitleText(getString(R.string.listings_memos))
        val bundle = intent.extras
        listingId = bundle?.getString(getString(R.string.nav_key_listingdetails))
    }

    override fun loadPage(offset: Int) {
        val params = QueryListingMemosReqData(
            recordId = listingId, pageNum = offset, pageSize =  10)
        // The query relies on listingId having been read in loadData; if it is null, the request
        // carries a null recordId.
        viewModel.queryMemos(params)
    }

    override fun initData() {
       viewModel.getMemos().observe(this){
           // Unlike the editable list, this does not hide a loading indicator or set an editable
           // flag, and a success with null records leaves the list unchanged.
           if (it.dataState == DataState.STATE_SUCCESS) {
               it.data?.dataobj?.records?.let { it1 -> showData(it1.toList()) }
           } else if (it.dataState == DataState.STATE_NOT_CONNECT) {
               onLoadFailedWithError()
           } else {
               if (it.msg.isNullOrBlank().not()) {
                   it.msg?.let { it1 -> ToastUtil.showErrorUtil(this, it1) }
               }
               onLoadFailed()
           }
       }
    }
}
