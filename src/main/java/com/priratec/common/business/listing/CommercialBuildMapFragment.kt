/*
 * Shows, in a four-column grid, the files carried by the ListingFileBean array last posted on the
 * bus key "CommercialBuildMap". initListener observes that key stickily, so a value posted before
 * this fragment subscribed is still delivered. Each delivery flattens every bean's files into
 * filterData and hands the list to setPageData. Nothing is loaded page by page: loadPage is empty,
 * and initViewEvent disables pull-to-refresh and sets setHasMore(false).
 */
package com.priratec.common.business.listing

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.priratec.common.R
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.bean.CommercialFileBean
import com.priratec.common.business.listing.adapter.CommercialPlanImageAdapter
import com.priratec.common.business.listing.bean.response.ListingFileBean
import com.priratec.common.databinding.FragmentBaseListGaryBinding
import app.common.base.LiveEventBus

class CommercialBuildMapFragment :
    BaseListFragment<CommercialFileBean, CommercialPlanImageAdapter, FragmentBaseListGaryBinding>() {

    /**
     * Reused buffer that is cleared on every delivery, so a new posting replaces the shown files
     * instead of adding to them.
     */
    private var filterData: MutableList<CommercialFileBean> = mutableListOf()

    companion object {

        fun newInstance() = CommercialBuildMapFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }

    override fun getContentView() = R.layout.fragment_base_list_gary

    override fun initListener() {
        LiveEventBus.get().with(
            "CommercialBuildMap",
            Array<ListingFileBean>::class.java
        ).observeSticky(this, Observer { it ->
            filterData.clear()
            // Beans whose files is null add nothing; for example, beans holding 3 files and null
            // yield a page of 3 items.
            it.forEach {
                it.files?.let {
                    filterData.addAll(it)
                }
            }
            setPageData(filterData)
        })
    }

    override fun initViewEvent() {
        viewBinding.swipeRefreshLayoutMain.isEnabled = false
        setHasMore(false)
    }

    override fun loadPage(mCurrentPage: Int) {

    }

    override fun getLayoutManager(): GridLayoutManager {
        // Four cells per row.
        return GridLayoutManager(context, 4)
    }

    override fun registerAdapter(): CommercialPlanImageAdapter =
        CommercialPlanImageAdapter()

}
