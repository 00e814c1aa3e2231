/*
 * Holds a Koin view-model request for one activity as a zero-argument function, which lets the
 * lookup run lazily. Each call passes the stored qualifier, saved-state supplier, owner supplier
 * and definition parameters to Koin's activity lookup.
 */
package com.priratec.lead

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.priratec.lead.model.LeadBuyAndRentViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Resolves [LeadBuyAndRentViewModel] for the given activity.
 */
internal class BuyAndRentViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val state: (() -> android.os.Bundle)?,
    private val owner: () -> org.koin.androidx.viewmodel.ViewModelOwner,
    private val parameters: (() -> org.koin.core.parameter.DefinitionParameters)?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // The owner and state lambdas are handed to Koin unevaluated, and the view model class is
        // fixed here.
        return activity.getViewModel(
            qualifier,
            state,
            owner,
            LeadBuyAndRentViewModel::class,
            parameters
        )
    }
}
