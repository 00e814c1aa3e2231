/*
 * Wraps a Koin view model lookup as a no-argument function, so EU19ContactsAddViewModel can be
 * requested later with a fixed qualifier, state, owner and parameters.
 */
package com.priratec.contact.eu19

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.priratec.contact.model.eu19.EU19ContactsAddViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [EU19ContactsAddViewModel] through Koin for the given activity.
 */
class ContactsAddViewModelProvider(private val activity: ComponentActivity,  private val qualifier: Qualifier?, private val state: (() -> Bundle)?, private val owner: () -> ViewModelOwner, private val parameters: ParametersDefinition?) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // Koin takes the instance from the owner's ViewModelStore and creates it on the first
        // request, so repeated calls reuse it.
        return activity.getViewModel(qualifier, state, owner, EU19ContactsAddViewModel::class, parameters)
    }
}
