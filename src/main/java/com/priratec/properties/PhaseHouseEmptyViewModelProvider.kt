/*
 * Resolves PhaseHouseEmptyViewModel through Koin's getViewModel on the given activity, forwarding
 * the qualifier, saved-state supplier, owner supplier and parameters exactly as received.
 */
package com.priratec.properties

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.priratec.properties.model.PhaseHouseEmptyViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class PhaseHouseEmptyViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> PhaseHouseEmptyViewModel {
    /**
     * Each call is a fresh lookup, and the ViewModel store behind the owner decides whether an
     * existing instance comes back.
     */
    override fun invoke(): PhaseHouseEmptyViewModel =
        activity.getViewModel(qualifier, state, owner, PhaseHouseEmptyViewModel::class, parameters)
}
