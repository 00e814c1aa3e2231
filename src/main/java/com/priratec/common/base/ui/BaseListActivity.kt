package com.priratec.common.base.ui

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.LoadMoreView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.view.MyClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * A screen that is one paged list: pull to refresh loads page 1, scrolling to the end loads the
 * next page. Subclasses read their extras in loadData, ask for a page in loadPage and hand the rows
 * to showData, or call onLoadFailed / onLoadFailedWithError.
 */
abstract class BaseListActivity<T, A : BaseAdapter<T>, SV : ViewDataBinding> : BaseActivity<SV>() {
    var mAdapter: A? = null
    var recyclerView: RecyclerView? = null
    var swipeRefreshLayout: SmartRefreshLayout? = null
    val adapter: A? get() = mAdapter
    val refreshLayout: SmartRefreshLayout? get() = swipeRefreshLayout
    var mCurrentPage = 1
    var limit = 10
    private var emptyView: View? = null
    private var errorView: View? = null

    abstract fun createAdapter(): A

    /** Reads what the screen needs (extras, title) before the first page. */
    abstract fun loadData()

    abstract fun loadPage(mCurrentPage: Int)

    override fun getLayoutId(): Int = R.layout.activity_base_list

    /** Sets the list up and loads its first page before the screen's own initViews (which may use what loadData read). */
    override fun initBeforeViews() {
        swipeRefreshLayout = viewDataBinding.root.findViewById(R.id.swipe_refresh_layout_main)
        recyclerView = viewDataBinding.root.findViewById(R.id.recycler_view_main)
        val list = recyclerView ?: throw RuntimeException("The layout needs swipe_refresh_layout_main and recycler_view_main")
        list.layoutManager = LinearLayoutManager(this)
        emptyView = layoutInflater.inflate(R.layout.layout_empty, list.parent as ViewGroup, false)
        errorView = layoutInflater.inflate(R.layout.layout_empty, list.parent as ViewGroup, false)
        emptyView?.setOnClickListener { refresh() }
        errorView?.setOnClickListener { refresh() }
        val adapter = createAdapter()
        mAdapter = adapter
        adapter.loadMoreModule.loadMoreView = LoadMoreView()
        adapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                mCurrentPage++
                loadPage(mCurrentPage)
            }
        })
        adapter.loadMoreModule.isAutoLoadMore = true
        list.adapter = adapter
        swipeRefreshLayout?.setRefreshHeader(MyClassicsHeader(this))
        swipeRefreshLayout?.setOnRefreshListener {
            mCurrentPage = 1
            loadPage(mCurrentPage)
        }
        loadData()
        loadPage(mCurrentPage)
    }

    override fun initViews() {}

    /** A screen that has learnt what to list (after a reply) loads it again from page 1. */
    override fun onReload() = refresh()

    /** Loads page 1 again. */
    fun refresh() {
        mCurrentPage = 1
        loadPage(mCurrentPage)
    }

    /** Shows a loaded page: page 1 replaces the rows, a later page adds to them. */
    fun showData(data: List<T>?) {
        val adapter = mAdapter ?: return
        swipeRefreshLayout?.finishRefresh()
        val rows = data?.toMutableList() ?: mutableListOf()
        if (mCurrentPage == 1) {
            adapter.setNewInstance(rows)
            if (rows.isEmpty()) emptyView?.let { adapter.setEmptyView(it) }
        } else if (rows.isNotEmpty()) {
            adapter.addData(rows)
        }
        if (rows.size >= limit) {
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            adapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    fun onLoadFailed() {
        swipeRefreshLayout?.finishRefresh(false)
        if (mCurrentPage <= 1) {
            mCurrentPage = 1
            mAdapter?.setNewInstance(null)
            errorView?.let { mAdapter?.setEmptyView(it) }
        } else {
            mCurrentPage--
            mAdapter?.loadMoreModule?.loadMoreFail()
        }
    }

    /** A failure whose message the caller has not shown: the page is marked failed the same way. */
    fun onLoadFailedWithError() {
        onLoadFailed()
    }
}
