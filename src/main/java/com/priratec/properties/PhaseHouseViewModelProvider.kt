/*
 * Resolves PhaseHouseViewModel through Koin's getViewModel on the given activity, passing the
 * qualifier, saved-state supplier, owner supplier and parameters through unchanged.
 */
package com.priratec.properties

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.priratec.properties.model.PhaseHouseViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class PhaseHouseViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> PhaseHouseViewModel {
    /**
     * Each invoke repeats the lookup, and the owner's ViewModel store decides whether an existing
     * instance is returned.
     */
    override fun invoke(): PhaseHouseViewModel =
        activity.getViewModel(qualifier, state, owner, PhaseHouseViewModel::class, parameters)
}
