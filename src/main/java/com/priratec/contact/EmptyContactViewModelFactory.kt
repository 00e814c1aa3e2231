/*
 * Resolves an EmptyContactViewModel through Koin each time it is invoked, for the activity it was
 * built with.
 */
package com.priratec.contact

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.priratec.contact.model.EmptyContactViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class EmptyContactViewModelFactory(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> EmptyContactViewModel {
    /**
     * Every constructor argument goes to getViewModel unchanged; the owner supplier decides which
     * ViewModelStore holds the instance.
     */
    override fun invoke(): EmptyContactViewModel =
        activity.getViewModel(qualifier, state, owner, EmptyContactViewModel::class, parameters)
}
