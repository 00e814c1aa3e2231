package com.priratec.listing

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.priratec.listing.model.ListingDetailViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves ListingDetailViewModel through Koin, scoped to whatever ViewModelOwner the owner
 * factory returns.
 */
class ListingDetailViewModelLazy(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : (() -> ViewModel) {
    /**
     * ListingDetailViewModel is resolved through the activity each time this is invoked,
     * forwarding qualifier, state, owner and parameters unchanged.
     * The qualifier, state and parameters may be null; they are passed through unchanged to
     * getViewModel.
     */
    override fun invoke(): ViewModel =
        activity.getViewModel(
            qualifier,
            state,
            owner,
            ListingDetailViewModel::class,
            parameters
        )
}
