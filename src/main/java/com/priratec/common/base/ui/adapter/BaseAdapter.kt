package com.priratec.common.base.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Base of the app's list adapters: one item layout, rows bound in convert, and paging through
 * loadMoreModule. A mutable list passed in is kept (not copied), so the caller's later changes to it
 * show after notifyDataSetChanged.
 */
abstract class BaseAdapter<T>(layoutResId: Int, data: List<T>? = null) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId, data?.let { it as? MutableList<T> ?: it.toMutableList() }),
    LoadMoreModule
