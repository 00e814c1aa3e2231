/*
 * Drives a paged list screen with pull-to-refresh and load-more. initView finds the refresh layout
 * and RecyclerView by id, builds the empty, error and no-network views, and wires the adapter and
 * its load-more listener; initData then starts the first refresh. A refresh resets mCurrentPage to
 * 1 and calls the subclass's loadPage, while loadMore increments the page before calling it. The
 * subclass must answer each loadPage with setPageData or one of the loadPage failure methods,
 * which use mCurrentPage to decide between replacing the list and appending to it.
 */
package com.priratec.common.base.ui

import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.LoadMoreView
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.view.MyClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * describe:带有下拉刷新，上拉加载，的基类
 *  A :BaseAdapter
 *  SV: ViewDataBinding
 */
abstract class BaseListFragment<T, A : BaseAdapter<T>, SV : ViewDataBinding> :
    BaseFragment<SV>() {
    /**
     * Stays null if registerAdapter returns null, in which case initView stops before attaching an
     * adapter or load-more handling.
     */
    var mAdapter: A? = null
    var recyclerView: RecyclerView? = null
    lateinit var swipeRefreshLayout: SmartRefreshLayout
    /**
     * Page 1 means a refresh: setPageData replaces the list and failures show a full-screen state
     * view. Any higher page is treated as load-more.
     */
    var mCurrentPage = 1
    /**
     * A page is full only when it has exactly this many items; with 10, a page of 10 keeps
     * load-more open and a page of 7 ends it.
     */
    var limit = 10
    /**
     * Passed to loadMoreEnd to choose whether the end-of-list footer is hidden.
     */
    private var isLoadEndMoreGone = true
    /**
     * Lets the subclass end paging even when the last page was full.
     */
    private var hasBottomMore = true
    private var mIsRefresh = false
    private var emptyView: View? = null
    private var errorView: View? = null
    private var noNetWorkView: View? = null

    abstract fun registerAdapter(): A?
    abstract fun initViewEvent()
    abstract fun loadPage(mCurrentPage: Int)

    /**
     * 获取LayoutManager
     */
    open fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(activity)
    }

    /**
     * 获取资源'id，分割线
     */
    @DrawableRes
    open fun getRvDividerDrawableRes(): Int {
        // -1 means no divider; getRecyclerViewDivider returns null for it.
        return -1
    }

    /**
     * 获取分割线
     */
    fun getRecyclerViewDivider(): RecyclerView.ItemDecoration? {
        if (getRvDividerDrawableRes() == -1) {
            return null
        }
        try {
            // Any failure to load the drawable is swallowed and gives null, so no divider is
            // added.
            val drawable = resources.getDrawable(getRvDividerDrawableRes())
            if (drawable != null) {
                return DividerItemDecoration(getMContext(), DividerItemDecoration.VERTICAL).apply { setDrawable(drawable) }
            }
        } catch (ignored: java.lang.Exception) {
        }
        return null
    }

    override fun getContentView(): Int {
        return R.layout.fragment_base_list
    }

    override fun initView() {
        swipeRefreshLayout =
            viewBinding.root.findViewById(R.id.swipe_refresh_layout_main) as SmartRefreshLayout
        swipeRefreshLayout.setRefreshHeader(MyClassicsHeader(requireContext()))
        recyclerView = viewBinding.root.findViewById(R.id.recycler_view_main) as RecyclerView?
        swipeRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting before onLoading makes every pull request page 1.
                mCurrentPage = 1
                onLoading()
            }
        })
        // The parent is passed only for layout params; the views are not attached here but given
        // to the adapter later as empty views.
        emptyView = layoutInflater.inflate(
            getLayoutEmptyRes(),
            recyclerView!!.parent as ViewGroup,
            false
        )
        errorView = layoutInflater.inflate(
            getLayoutErrorRes(),
            recyclerView!!.parent as ViewGroup,
            false
        )
        noNetWorkView = layoutInflater.inflate(
            getLayoutNoNetWorkRes(),
            recyclerView!!.parent as ViewGroup,
            false
        )
        // Tapping any state view reruns the full refresh through onRefresh.
        noNetWorkView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onRefresh()
            }
        }
        )
        emptyView?.setOnClickListener(View.OnClickListener {
            onRefresh()
        })
        errorView?.setOnClickListener(View.OnClickListener {
            onRefresh()
        })
        if (recyclerView == null) {
            throw RuntimeException("继承此类的布局中必须有swipe_refresh_layout_main 跟 recycler_view_main")
        }
        recyclerView?.setLayoutManager(getLayoutManager())
        mAdapter = registerAdapter()
        if (mAdapter == null) {
            return
        }
        mAdapter?.animationEnable = true
        // LoadMoreView supplies the footer shown while the next page loads.
        mAdapter?.loadMoreModule?.loadMoreView = LoadMoreView()
        recyclerView?.adapter = mAdapter

        if (null != getRecyclerViewDivider()) {
            recyclerView?.addItemDecoration(getRecyclerViewDivider()!!)
        }
        if (mAdapter?.loadMoreModule != null) {
            mAdapter?.loadMoreModule!!.setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore() {
                    loadMore()
                }
            })
            // Load-more fires on its own when the list is scrolled near the end.
            mAdapter?.loadMoreModule!!.isAutoLoadMore = true
        }
        initViewEvent()
    }

    override fun initData() {
        // Triggers the refresh listener after a delay, so the first page loads through the same
        // path as a manual pull.
        swipeRefreshLayout.autoRefresh(400, 300, 1.2f, false)

        //一进来禁止上拉
        if (mAdapter?.loadMoreModule != null)
            // Load-more stays off until setPageData re-enables it, so no second page is requested
            // before the first arrives.
            mAdapter?.loadMoreModule!!.isEnableLoadMore = false
    }


    open fun getLayoutEmptyRes(): Int {
        return R.layout.layout_empty
    }

    open fun getLayoutErrorRes(): Int {
        // Errors use the same layout as the empty state unless a subclass overrides this.
        return R.layout.layout_empty
    }

    open fun getLayoutNoNetWorkRes(): Int {
        return R.layout.layout_no_network
    }

    private fun onLoading() {
        // loadPage runs on the main thread 500 ms after the refresh starts.
        swipeRefreshLayout.postDelayed(object : Runnable {
            override fun run() {
                loadPage(mCurrentPage)
            }
        }, 500)
    }

    fun setIsLoadEndMoreGone(isLoadEndMoreGone: Boolean) {
        this.isLoadEndMoreGone = isLoadEndMoreGone
    }

    fun setHasMore(more: Boolean) {
        hasBottomMore = more
    }

    /**
     * Example with limit 10: on page 1 with 10 items, the list is replaced and load-more
     * completes; on page 3 with 4 items, they are appended and load-more ends.
     */
    fun setPageData(data: MutableList<T>?) {
        if (mAdapter?.loadMoreModule != null) {
            this.mAdapter?.loadMoreModule!!.isEnableLoadMore = true
        }
        mIsRefresh = 1 == mCurrentPage
        val isDataEmpty = data == null || data.isEmpty()
        val isFull = data != null && data.size == limit
        if (mIsRefresh) {
            swipeRefreshLayout.finishRefresh()
            if (isDataEmpty) {
                // Clearing the data lets the adapter show the empty view in place of the list.
                mAdapter?.setNewInstance(null)
                mAdapter?.setEmptyView(emptyView!!)
            } else {
                mAdapter?.setNewInstance(data)
            }
        } else {
            if (isDataEmpty) {
                if (mAdapter?.loadMoreModule != null)
                    mAdapter?.loadMoreModule!!.loadMoreEnd()
            } else {
                // Later pages are appended after the items already shown.
                mAdapter?.addData(data!!)
            }
        }
        if (mAdapter?.loadMoreModule != null) {
            if (isFull && hasBottomMore) {
                //正常加载
                mAdapter?.loadMoreModule!!.loadMoreComplete()
            } else {
                //页数错误，没有数据了，或者数据出现异常
                mAdapter?.loadMoreModule!!.loadMoreEnd(isLoadEndMoreGone)
            }
        }
    }

    private fun setErrorView() {
        mAdapter?.setNewInstance(null)
        mAdapter?.setEmptyView(errorView!!)
    }

    private fun setNoNetWorkView() {
        mAdapter?.setNewInstance(null)
        mAdapter?.setEmptyView(noNetWorkView!!)
    }

    fun loadPageError() {
        swipeRefreshLayout.finishRefresh(false)
        swipeRefreshLayout.finishRefresh()
        // Clamps page 0 or below to 1 so the screen is treated as a failed refresh.
        if (mCurrentPage <= 1) {
            mCurrentPage = 1
        }
        mIsRefresh = 1 == mCurrentPage
        if (mIsRefresh) {
            setErrorView()
        } else {
            // A failed later page only marks the footer failed and keeps the items already shown.
            mAdapter?.loadMoreModule?.loadMoreFail()
        }
        // Undoes the increment from loadMore, so after a failure on page 3 the next load-more asks
        // for page 3 again. After a failed first page this leaves 0, but load-more is still
        // disabled and the next refresh resets the page to 1.
        mCurrentPage--
    }

    /**
     * Same page handling as loadPageError, but a failed first page shows the no-network view.
     */
    fun loadPageNoNetWork() {
        swipeRefreshLayout.finishRefresh(false)
        swipeRefreshLayout.finishRefresh()
        if (mCurrentPage <= 1) {
            mCurrentPage = 1
        }
        mIsRefresh = 1 == mCurrentPage
        if (mIsRefresh) {
            setNoNetWorkView()
        } else {
            mAdapter?.loadMoreModule?.loadMoreFail()
        }
        mCurrentPage--
    }

    /**
     * Behaves exactly like loadPageError.
     */
    fun loadPageFail() {
        swipeRefreshLayout.finishRefresh(false)
        swipeRefreshLayout.finishRefresh()
        if (mCurrentPage <= 1) {
            mCurrentPage = 1
        }
        mIsRefresh = 1 == mCurrentPage
        if (mIsRefresh) {
            setErrorView()
        } else {
            mAdapter?.loadMoreModule?.loadMoreFail()
        }
        mCurrentPage--
    }

    fun loadMore() {
        // The increment happens before the request; the failure methods roll it back.
        mCurrentPage++
        loadPage(mCurrentPage)
    }

    fun onRefresh() {
        // autoRefresh fires the refresh listener, which resets the page to 1 and reloads.
        recyclerView?.smoothScrollToPosition(0)
        swipeRefreshLayout.autoRefresh()
        //禁止上拉
        if (mAdapter?.loadMoreModule != null)
            mAdapter?.loadMoreModule!!.isEnableLoadMore = false
    }

    /**
     * 用来展示数量的Toast
     */
    val countToast: Toast by lazy {
        Toast.makeText(requireContext(), "", Toast.LENGTH_LONG)
    }

    /**
     * 展示成功刷新数量
     */
    fun showDataSizeToast(size: Int) {
        // Only first-page results are announced, not appended pages.
        if (mCurrentPage == 1) {
            val format = getString(R.string.temp_search_result_count)
            val result = String.format(format, size)
            countToast.setText(result)
            countToast.show()
        }
    }
}
