package com.priratec.listing

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.priratec.common.business.listing.model.BaseListingViewModel
import s.g.b.e.h.a.b
import s.g.c.m.a

// 为 Fragment 解析 BaseListingViewModel
class BaseListingViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: a?,
    private val state: () -> Any?,
    private val owner: (() -> Any?)?,
    private val parameters: (() -> Any?)?
) : () -> ViewModel {
    /**
     * Resolves a BaseListingViewModel for the fragment, passing the qualifier, state, owner and
     * parameter suppliers unchanged.
     */
    override fun invoke(): ViewModel {
        // The result is typed as ViewModel, so callers must cast to reach BaseListingViewModel
        // members.
        return b.b(fragment, qualifier, state, owner, BaseListingViewModel::class, parameters)
    }
}
