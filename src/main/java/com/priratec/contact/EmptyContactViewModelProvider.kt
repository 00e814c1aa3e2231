/*
 * Resolves EmptyContactViewModel through Koin's getViewModel on the held activity when invoked.
 * The qualifier, optional state-bundle supplier, owner supplier and optional parameter supplier
 * are captured at construction and passed unchanged on every call.
 */
package com.priratec.contact

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.priratec.contact.model.EmptyContactViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.qualifier.Qualifier

class EmptyContactViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ViewModel> {

    /**
     * A ViewModel already kept in the owner's store is returned as is; otherwise Koin builds one
     * with the supplied parameters.
     */
    override fun invoke(): ViewModel {
        return activity.getViewModel(
            qualifier,
            state,
            owner,
            EmptyContactViewModel::class,
            parameters
        )
    }
}
