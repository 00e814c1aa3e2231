/*
 * Wraps a Koin getViewModel request as a function, so each invocation resolves a
 * PropertyDetailViewModel for the activity from the qualifier, state, owner and parameters stored
 * at construction.
 */
package com.priratec.properties

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.priratec.properties.model.PropertyDetailViewModel
import org.koin.androidx.viewmodel.ViewModelOwnerDefinition
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.scope.BundleDefinition
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class PropertyDetailViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: BundleDefinition?,
    private val owner: ViewModelOwnerDefinition,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The class argument fixes the resolved type, while the nullable definitions pass through
        // unchanged.
        return activity.getViewModel(qualifier, state, owner, PropertyDetailViewModel::class, parameters)
    }
}
