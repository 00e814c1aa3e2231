/*
 * Packages a Koin lookup of EU19EmptyContactViewModel as a no-argument function. The activity,
 * qualifier, state, owner and parameters are bound at construction, so callers can resolve it
 * later.
 */
package com.priratec.contact.eu19

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.priratec.contact.model.eu19.EU19EmptyContactViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class EmptyContactViewModelProvider(private val activity: ComponentActivity,  private val qualifier: Qualifier?, private val state: (() -> Bundle)?, private val owner: () -> ViewModelOwner, private val parameters: ParametersDefinition?) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // Nothing is resolved until this runs.
        return activity.getViewModel(qualifier, state, owner, EU19EmptyContactViewModel::class, parameters)
    }
}
