/*
 * Supplies a BaseListingViewModel for a fragment through Koin, as a function object that callers
 * invoke to obtain it.
 */
package com.priratec.listing

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.priratec.common.business.listing.model.BaseListingViewModel
import android.os.Bundle
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

// 为 Fragment 解析 BaseListingViewModel
class BaseListingViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> DefinitionParameters)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The ViewModel class is fixed to BaseListingViewModel. Qualifier, state, owner and
        // parameters are passed to Koin unchanged, and Koin uses the owner to choose the ViewModel
        // store.
        return fragment.getViewModel(qualifier, state, owner, BaseListingViewModel::class, parameters)
    }
}
