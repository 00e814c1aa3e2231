package com.priratec.common.utils

import android.os.SystemClock
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * Click listeners that ignore a second tap arriving within [DEBOUNCE_MS] of the last one taken, so
 * a double tap opens a screen or sends a request once.
 */
object SystemUtil {
    private const val DEBOUNCE_MS = 500L

    private var lastClickTime = 0L

    private fun accept(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < DEBOUNCE_MS) return false
        lastClickTime = now
        return true
    }

    fun setDebounceClickListener(view: View, listener: View.OnClickListener) {
        view.setOnClickListener { if (accept()) listener.onClick(it) }
    }

    fun setDebounceItemClickListener(adapter: BaseQuickAdapter<*, *>, listener: OnItemClickListener) {
        adapter.setOnItemClickListener { a, v, position -> if (accept()) listener.onItemClick(a, v, position) }
    }

    @JvmName("setDebounceClick")
    fun View.setDebounceClickListener(listener: View.OnClickListener) = setDebounceClickListener(this, listener)

    @JvmName("setDebounceItemClick")
    fun BaseQuickAdapter<*, *>.setDebounceItemClickListener(listener: OnItemClickListener) =
        setDebounceItemClickListener(this, listener)
}
