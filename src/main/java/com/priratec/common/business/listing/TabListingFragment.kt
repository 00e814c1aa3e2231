/*
 * Shows a paged list of listings for the id passed in the arguments, filtered by a status the user
 * picks from a bottom dialog. loadPage sends the page number, a page size of 10, the id and the
 * current status to TabListingViewModel, and each result array is handed to setPageData through
 * listingLiveData. Choosing a filter updates listingStatus before refreshing. A "createListing"
 * event on LiveEventBus reloads from page 1. Tapping a row opens a detail screen whose route
 * depends on the session skin.
 */
package com.priratec.common.business.listing

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priratec.common.R
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.business.listing.adapter.NewListingsListAdapter
import com.priratec.common.business.listing.bean.request.TabListingReqData
import com.priratec.common.business.listing.bean.response.ListingsResp
import com.priratec.common.business.listing.model.TabListingViewModel
import com.priratec.common.databinding.FragmentTabListingBinding
import com.priratec.common.view.BottomSelectSignDialog
import com.priratec.net.http.net.IStateObserver
import com.priratec.util.ARouterUtils
import app.common.base.LiveEventBus
import app.common.base.SessionState
import org.koin.androidx.viewmodel.ext.android.viewModel

class TabListingFragment : BaseListFragment<ListingsResp, NewListingsListAdapter, FragmentTabListingBinding>() {
    private var id: String? = null
    /**
     * These labels are shown in the dialog and, except for "All", are also sent unchanged as the
     * status filter.
     */
    private var menu_list = arrayOf("All", "Active", "Submitted", "Closed");
    /**
     * Starts as "Active" to match the label set in initViewEvent.
     */
    private var listingStatus = "Active";

    override fun getContentView(): Int = R.layout.fragment_tab_listing

    override fun getLayoutManager() = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

    override fun registerAdapter() = NewListingsListAdapter()

    override fun initListener() {

        mAdapter?.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            // The tapped row's id is passed to the detail screen under the key "recordId".
            bundle.putString("recordId", mAdapter!!.data[position].id)
            if (SessionState.isEu19Skin()) {
                ARouterUtils.navigation("/listing/eu19/ EU19ListingDetailActivity", bundle)
            } else {
                ARouterUtils.navigation("/listing/ListingDetailActivity", bundle)
            }
        }
        initObserve()

        viewBinding.llSearch.setOnClickListener {
            showPopup()
        }
    }


    private val mViewModel by viewModel<TabListingViewModel>()

    private fun initObserve() {
        mViewModel.listingLiveData.observe(this, object : IStateObserver<Array<ListingsResp>>(null) {
            override fun onDataChange(data: Array<ListingsResp>?) {
                setPageData(data?.toMutableList())
            }

            override fun onReload(v: View?) {}

        })

        // Bound to the view's lifecycle, so events arriving while the view is destroyed do not
        // trigger a reload.
        LiveEventBus.get().with("createListing").observe(viewLifecycleOwner, Observer {
            loadPage(1)
        })
    }

    override fun initViewEvent() {
        // The two-argument Bundle.getString returns "" when the key is missing or holds null, so a
        // null id from newInstance becomes "" and loadPage still queries with it.
        id = arguments?.getString("id", "")
        viewBinding.filterText.text = "Active"
        // Pull-to-refresh is turned off, so reloads come only from a filter change or a
        // "createListing" event.
        swipeRefreshLayout.isEnabled = false
    }

    override fun loadPage(mCurrentPage: Int) {
        // Nothing is requested while id is null.
        id?.let {
            mViewModel.queryTabListingsAsync(TabListingReqData(mCurrentPage, 10, it, listingStatus))
        }
    }

    // Bottom dialog for choosing the listing status filter
    fun showPopup() {
        val upActivity = activity
        // Without an attached activity there is no fragment manager, so the dialog is simply not
        // shown.
        if (upActivity != null) {
            // The current label is passed so the dialog can mark it as the current choice.
            val mBottomSelectSignDialog = BottomSelectSignDialog(menu_list, viewBinding.filterText.text.toString()) {
                // "All" clears the filter: index 0 sends "", while index 2 sends "Submitted".
                if (menu_list[it] == "All") {
                    listingStatus = ""
                } else {
                    listingStatus = menu_list[it]
                }
                viewBinding.filterText.text = menu_list[it]
                // Runs after listingStatus and the label are updated, so any load it triggers uses
                // the new filter.
                onRefresh()
            }
            mBottomSelectSignDialog.show(
                upActivity.supportFragmentManager, "showBottomDialog"
            )
        }

    }


    companion object {
        fun newInstance(id: String?) = TabListingFragment().apply {
            val bundle = Bundle()
            // Read back in initViewEvent.
            bundle.putString("id", id)
            arguments = bundle
        }
    }
}
