/*
 * Lists the ListingFileBean entries last posted on the bus key "CommercialPlanFile", one adapter
 * item per bean, in the fragment_base_list_gary layout. The sticky observer set in initListener
 * also delivers a value posted before this fragment subscribed. Each delivery replaces the
 * contents of filterData and passes it to setPageData. Data arrives only from the bus: loadPage is
 * empty, and initViewEvent disables refresh and paging.
 */
package com.priratec.common.business.listing

import android.os.Bundle
import androidx.lifecycle.Observer
import com.priratec.common.R
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.business.listing.adapter.CommercialGroupListingFilesAdapter
import com.priratec.common.business.listing.bean.response.ListingFileBean
import com.priratec.common.databinding.FragmentBaseListGaryBinding
import app.common.base.LiveEventBus

class CommercialPlanFilesFragment :
    BaseListFragment<ListingFileBean, CommercialGroupListingFilesAdapter, FragmentBaseListGaryBinding>() {

    private var filterData: MutableList<ListingFileBean> = mutableListOf()

    companion object {

        fun newInstance() = CommercialPlanFilesFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }

    override fun getContentView() = R.layout.fragment_base_list_gary

    override fun initListener() {
        LiveEventBus.get().with(
            "CommercialPlanFile",
            Array<ListingFileBean>::class.java
        ).observeSticky(this, Observer { it ->
            filterData.clear()
            // Clearing before copying means each posting fully replaces the list; posting the same
            // array twice gives the same rows, not doubled ones.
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

    }

    override fun registerAdapter(): CommercialGroupListingFilesAdapter =
        CommercialGroupListingFilesAdapter()

}
