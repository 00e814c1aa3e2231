/*
 * Wraps Koin's getViewModel call and its stored arguments in a function, so that an
 * AddTaskViewModel lookup can be passed around and run later against the stored activity.
 */
package com.priratec.todo.eu19

import androidx.activity.ComponentActivity
import com.priratec.todo.model.AddTaskViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

internal class AddTaskViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val state: (() -> android.os.Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: org.koin.core.parameter.ParametersDefinition?
) : () -> AddTaskViewModel {
    /**
     * Each call resolves the view model through Koin again with the same qualifier, state, owner
     * and parameters.
     */
    override fun invoke(): AddTaskViewModel = activity.getViewModel(
        qualifier,
        state,
        owner,
        AddTaskViewModel::class,
        parameters
    )
}
