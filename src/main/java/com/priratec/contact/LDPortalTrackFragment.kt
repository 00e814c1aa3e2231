/*
 * Shows a lead's aggregated tracking records in the shared paged list. loadPage sends a request
 * for the current page using the lead id read from the arguments. The view model's LiveData,
 * observed in initListener, then passes a successful page to setPageData, or switches the page to
 * its no-network or error state. Tapping a row's listLayout opens the listing detail screen for
 * that row's listing, with the route chosen by the session skin.
 */
package com.priratec.contact

import android.os.Bundle
import androidx.lifecycle.Observer
import app.common.base.SessionState
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.databinding.FragmentBaseListBinding
import com.priratec.common.utils.ToastUtil
import com.priratec.contact.adapter.TrackingAggregateAdapter
import com.priratec.contact.bean.LeadTrackingAggregateReq
import com.priratec.contact.model.LeadProtalTrackViewModel
import com.priratec.lead.bean.TrackingAggregateResp
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import com.priratec.util.StringUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class LDPortalTrackFragment:
    BaseListFragment<TrackingAggregateResp, TrackingAggregateAdapter, FragmentBaseListBinding>() {



    private val viewModel : LeadProtalTrackViewModel by viewModel()

    companion object{
        // Stores leadsId in the arguments Bundle, where initViewEvent reads it back.
        // Bundle.getString with a default returns "" for a missing or null value.
        fun newInstance(leadsId: String?): LDPortalTrackFragment {
            val args = Bundle()
            args.putString("leadsId", leadsId)
            val fragment = LDPortalTrackFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var leadsId: String? = null

    override fun registerAdapter(): TrackingAggregateAdapter {
        return TrackingAggregateAdapter()
    }

    override fun initListener() {
      // One observer handles every response for this list: success fills the page, a not-connected
      // state shows the no-network page, and any other state shows the error page.
      viewModel.getTrackingLiveData().observe(this, object : Observer<BaseResp<Array<TrackingAggregateResp>>>{
          override fun onChanged(resp: BaseResp<Array<TrackingAggregateResp>>) {
              if (resp.dataState == DataState.STATE_SUCCESS) {
                  // A success whose data or dataobj is null sets no page data and leaves the list
                  // as it was.
                  resp.data?.dataobj?.let {
                      setPageData(it.toMutableList())
                  }
              } else if (resp.dataState == DataState.STATE_NOT_CONNECT) {
                  loadPageNoNetWork()
              } else {
                  // A blank or missing message skips the toast, but the error page is still shown.
                  if (!resp.msg.isNullOrBlank()) {
                      context?.run {
                          ToastUtil.showErrorUtil(this, resp.msg!!)
                      }

                  }
                  loadPageError()
              }
          }

      })


       mAdapter?.setOnItemChildClickListener{_, view, position ->
          when(view.id){
              R.id.listLayout ->{
                  val bundle = Bundle()
                  // The row's listing may be null, in which case the detail screen receives a null
                  // recordId.
                  bundle.putString("recordId", mAdapter!!.data[position].listingR?.id)
                  if(SessionState.isEu19Skin()){
                      ARouterUtils.navigation("/listing/eu19/ EU19ListingDetailActivity",bundle)
                  }else {
                      ARouterUtils.navigation("/listing/ListingDetailActivity",bundle)
                  }
              }
          }

        }
    }

    override fun initViewEvent() {
        this.leadsId = arguments?.getString("leadsId", "")
        // Pull-to-refresh is turned off for this list.
        swipeRefreshLayout.isEnabled = false
    }

    override fun loadPage(mCurrentPage: Int) {
        // Without a lead id no request is sent, and the list is handed a null page instead.
        if(StringUtil.isEmpty(leadsId)){
            setPageData(null)
        }else{
            // Sends the page number supplied by the base list together with the constant 10.
            val map = LeadTrackingAggregateReq(leadsId,mCurrentPage,10)
            viewModel.queryLeadTrackingAggregate(map)
        }
    }
}
