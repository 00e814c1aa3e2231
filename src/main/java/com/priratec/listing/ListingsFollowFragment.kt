/*
 * Shows the followers of one subject in a horizontally laid-out list, loaded through
 * ListingFollowViewModel. Setup in initViewEvent turns off more-paging and pull-to-refresh, wires
 * item taps to the contact detail route and subscribes to the follower LiveData. It also listens
 * for the "ListingFollow" bus event, which calls onRefresh. Each result becomes page data, a
 * no-network page or an error page. loadPage depends on subjectId, which is set only in
 * initViewEvent from the "subjectId" argument that newInstance writes.
 */
package com.priratec.listing

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.utils.ToastUtil
import com.priratec.listing.adapter.ListingsFollowAdapter
import com.priratec.listing.bean.request.ListingFollowReqData
import com.priratec.listing.bean.response.ListingsFollowResp
import com.priratec.listing.databinding.FragmentListingFollowBinding
import com.priratec.listing.model.ListingFollowViewModel
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import app.common.base.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class ListingsFollowFragment :
    BaseListFragment<ListingsFollowResp, ListingsFollowAdapter, FragmentListingFollowBinding>() {
    companion object {
        fun newInstance(id: String): ListingsFollowFragment {
            val fragment = ListingsFollowFragment()
            val bundle = Bundle()
            bundle.putString("subjectId", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var subjectId: String? = null
    private val viewModel by viewModel<ListingFollowViewModel>()
    override fun registerAdapter() = ListingsFollowAdapter()

    override fun getContentView() = R.layout.fragment_listing_follow


    // Horizontal layout that still reports vertical scrolling as possible
    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            /**
             * LinearLayoutManager returns false here for a horizontal orientation, so this
             * override differs from the default.
             */
            override fun canScrollVertically() = true
        }
    }

    override fun initListener() {
    }

    override fun initViewEvent() {
        setHasMore(false)
        viewBinding.swipeRefreshLayoutMain.isEnabled = false
        // The position indexes straight into the adapter's data. The tapped row's contactId is
        // sent under the key "id" to the contact detail route.
        mAdapter?.setOnItemClickListener { quickAdapter, view, position ->
            val bundle = Bundle()
            bundle.putString("id", mAdapter!!.data[position].contactId)
            ARouterUtils.navigation("/contact/NewContactDetailsActivity", bundle)
        }
        // The argument is read after the click listener is set but before any observer result
        // arrives. If it is missing, subjectId stays null.
        arguments?.getString("subjectId")?.let { subjectId = it }
        viewModel.getFollows().observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                // A success with a null dataobj leaves the list unchanged.
                it.data?.dataobj?.let { data -> setPageData(data.toMutableList()) }
            } else if (it.dataState == DataState.STATE_NOT_CONNECT) {
                loadPageNoNetWork()
            } else if (it.msg.isNullOrBlank().not()) {
                // When there is no context, the toast is skipped but the error page still loads.
                context?.let { context -> ToastUtil.showErrorUtil(context, it.msg!!) }
                loadPageError()
            } else {
                loadPageError()
            }
        }
        // The event payload is ignored, so any post on this key triggers onRefresh.
        LiveEventBus.get().with("ListingFollow").observe(this, Observer<Any> {
            onRefresh()
        })
    }

    override fun loadPage(mCurrentPage: Int) {
        // "getFollowers" is sent as the methodName field. pageSize is fixed at 10, and
        // mCurrentPage is the page number.
        viewModel.queryListingsFollow(
            ListingFollowReqData(
                methodName = "getFollowers",
                subjectId = subjectId,
                pageSize = 10,
                pageNum = mCurrentPage
            )
        )
    }
}
