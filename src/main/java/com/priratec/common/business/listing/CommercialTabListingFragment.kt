/*
 * Pages through the commercial listings for an id passed as a fragment argument, filtered by a
 * status chosen in a bottom sheet, and opens a detail screen when a row is tapped. initViewEvent
 * reads the id. loadPage sends the page number, a page size of 10, the id and listingStatus to
 * TabListingViewModel. The view model's commercialListingLiveData result is then given to
 * setPageData. A status choice in showPopup, or any post on "createCommercialListing", calls
 * onRefresh so the list reloads with the current filter.
 */
package com.priratec.common.business.listing

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.priratec.common.R
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.bean.CommercialListingsResp
import com.priratec.common.business.listing.adapter.NewCommercialListingsListAdapter
import com.priratec.common.business.listing.bean.request.TabListingReqData
import com.priratec.common.business.listing.model.TabListingViewModel
import com.priratec.common.databinding.FragmentTabListingBinding
import com.priratec.common.view.BottomSelectSignDialog
import com.priratec.net.http.net.IStateObserver
import com.priratec.util.ARouterUtils
import app.common.base.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommercialTabListingFragment :
    BaseListFragment<CommercialListingsResp, NewCommercialListingsListAdapter, FragmentTabListingBinding>() {
    private var id: String? = null

    /**
     * Labels offered in the status sheet; "All" is sent as an empty status, and the other labels
     * are sent as written.
     */
    private var menu_list: Array<String> = arrayOf("All", "Active", "Submitted", "Closed")
    /**
     * Status sent with every page request; it starts as "Active", and that label is shown in
     * filterText at startup.
     */
    private var listingStatus: String = "Active"

    private val mViewModel by viewModel<TabListingViewModel>()

    private fun initObserve() {
        mViewModel.commercialListingLiveData.observe(this, object :
            IStateObserver<Array<CommercialListingsResp>>(null) {
            override fun onDataChange(data: Array<CommercialListingsResp>?) {
                // A null result is passed on to setPageData as null.
                setPageData(data?.toMutableList())
            }

            override fun onReload(v: View?) {
            }
        })
        LiveEventBus.get().with("createCommercialListing").observe(this, Observer {
            onRefresh()
        })
    }

    companion object {
        fun newInstance(id: String?) = CommercialTabListingFragment().apply {
            arguments = Bundle().apply {
                putString("id", id)
            }
        }
    }

    override fun getContentView(): Int = R.layout.fragment_tab_listing

    override fun initListener() {
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            // Uses the id of the tapped row as "recordId" for the detail route.
            bundle.putString("recordId", mAdapter!!.data[position].id)
            ARouterUtils.navigation("/listing/CommercialListingDetailActivity", bundle)
        }
        initObserve()
        viewBinding.llSearch.setOnClickListener {
            showPopup()
        }
    }

    override fun initViewEvent() {
        // this::id.name is "id", the same key newInstance writes. The "" default turns a null id
        // passed to newInstance into an empty string, which loadPage still sends.
        id = arguments?.getString(this::id.name, "")
        viewBinding.filterText.setText(listingStatus)
        // Pull-to-refresh is off; reloads come only from a new filter choice or the creation
        // event.
        swipeRefreshLayout.isEnabled = false
    }

    override fun loadPage(mCurrentPage: Int) {
        // No request is made while id is null, so initViewEvent must set it before the first page
        // loads.
        id?.let {
            mViewModel.queryCommercialTabListingsAsync(
                TabListingReqData(
                    mCurrentPage,
                    10,
                    it,
                    listingStatus
                )
            )
        }
    }

    //弹出框
    fun showPopup() {
        // No sheet is shown when the fragment has no activity.
        activity?.supportFragmentManager?.let {
            var dialog = BottomSelectSignDialog(menu_list, viewBinding.filterText.text.toString()) { position ->
                listingStatus = if (menu_list[position] == "All") "" else menu_list[position]
                viewBinding.filterText.text = menu_list[position]
                onRefresh()
            }
            dialog.show(it, "showBottomDialog");
        }
    }

    override fun registerAdapter(): NewCommercialListingsListAdapter =
        NewCommercialListingsListAdapter()
}
