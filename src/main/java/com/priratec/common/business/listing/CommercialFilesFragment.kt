/*
 * Lists the ListingFileBean entries last posted on the bus key "CommercialFile", one adapter item
 * per bean. initListener observes that key stickily, so a value posted before this fragment was
 * created is still delivered. Each delivery replaces filterData and passes it to setPageData.
 * initViewEvent turns off paging and pull-to-refresh, and loadPage only ends the refresh
 * indicator.
 */
package com.priratec.common.business.listing

import android.os.Bundle
import androidx.lifecycle.Observer
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.business.listing.adapter.CommercialGroupListingFilesAdapter
import com.priratec.common.business.listing.bean.response.ListingFileBean
import com.priratec.common.databinding.FragmentBaseListBinding
import app.common.base.LiveEventBus

class CommercialFilesFragment :
    BaseListFragment<ListingFileBean, CommercialGroupListingFilesAdapter, FragmentBaseListBinding>() {

    private var filterData: MutableList<ListingFileBean> = mutableListOf()

    companion object {
        fun newInstance() = CommercialFilesFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }

    override fun initListener() {
        LiveEventBus.get().with(
            "CommercialFile",
            Array<ListingFileBean>::class.java
        ).observeSticky(this, Observer { it ->
            filterData.clear()
            // The array is copied into the retained list after clearing it, so earlier rows are
            // dropped; an empty array leaves an empty page.
            filterData.addAll(it.toMutableList())
            setPageData(filterData)
            mAdapter?.notifyDataSetChanged()
        })
    }

    override fun initViewEvent() {
        viewBinding.swipeRefreshLayoutMain.isEnabled = false
        setHasMore(false)
    }

    override fun loadPage(mCurrentPage: Int) {
        // No request is made here; loadPage only stops the refresh animation.
        viewBinding.swipeRefreshLayoutMain.finishRefresh()

    }

    override fun registerAdapter(): CommercialGroupListingFilesAdapter = CommercialGroupListingFilesAdapter()

}
