package com.priratec.lead

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.priratec.lead.model.LeadBuyAndRentViewModel

/**
 * Resolves [LeadBuyAndRentViewModel] for the given activity.
 */
internal class BuyAndRentViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: s.g.c.m.a?,
    private val state: Function0<*>,
    private val owner: Function0<*>,
    private val parameters: Function0<*>?
) : Function0<ViewModel> {
    /**
     * Resolves the view model each time it is invoked, scoped to the activity and keyed by the
     * optional qualifier; state, owner and parameters are passed through unchanged.
     */
    override fun invoke(): ViewModel {
        return s.g.b.e.h.a.a.b(
            activity,
            qualifier,
            state,
            owner,
            LeadBuyAndRentViewModel::class,
            parameters
        )
    }
}
