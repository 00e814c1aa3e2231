/*
 * A function object that resolves OpportunitiesViewModel through Koin for the given fragment when
 * invoked. It passes through the qualifier, state, owner and parameters it was built with, and the
 * view model class is fixed whatever the caller wants.
 */
package com.priratec.opportunities

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.priratec.opportunities.model.OpportunitiesViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.Qualifier

class FragmentViewModelCreator(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> Nothing)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return fragment.getViewModel(qualifier, state, owner, OpportunitiesViewModel::class, parameters)
    }
}
