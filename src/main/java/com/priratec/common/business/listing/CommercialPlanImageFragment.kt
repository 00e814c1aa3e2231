/*
 * Shows, in a four-column grid of the fragment_base_list_gary layout, every file nested in the
 * ListingFileBean array last posted on the bus key "CommercialPlanImage". The sticky observer set
 * in initListener also receives a value posted before this fragment subscribed. Each delivery
 * flattens the beans' files lists into filterData and passes the result to setPageData. Nothing is
 * paged: pull-to-refresh and further pages are disabled, and loadPage only ends the refresh
 * indicator.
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

class CommercialPlanImageFragment :
    BaseListFragment<CommercialFileBean, CommercialPlanImageAdapter, FragmentBaseListGaryBinding>() {

    /**
     * Holds the flattened files; it is emptied at the start of each delivery so only the latest
     * posting is shown.
     */
    private var filterData: MutableList<CommercialFileBean> = mutableListOf()

    companion object {

        fun newInstance() = CommercialPlanImageFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }

    override fun getContentView() = R.layout.fragment_base_list_gary

    override fun initListener() {
        LiveEventBus.get().with(
            "CommercialPlanImage",
            Array<ListingFileBean>::class.java
        ).observeSticky(this, Observer { it ->
            filterData.clear()
            // Beans are walked in order and a null files list is skipped; for example, beans with
            // 2 files, null and 1 file give 3 cells.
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
        // Ends any refresh animation without requesting data.
        viewBinding.swipeRefreshLayoutMain.finishRefresh()

    }

    override fun getLayoutManager(): GridLayoutManager {
        // Four cells per row.
        return GridLayoutManager(context, 4)
    }

    override fun registerAdapter(): CommercialPlanImageAdapter =
        CommercialPlanImageAdapter()

}
