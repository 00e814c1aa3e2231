/*
 * Wraps Koin's activity getViewModel call as a no-argument function that resolves an
 * AddTaskViewModel, applying the qualifier, state, owner and parameter lambdas captured at
 * construction on each invoke.
 */
package com.priratec.todo

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.priratec.todo.model.AddTaskViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.Qualifier

class AddTaskViewModelProviderLambda(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: () -> Any?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> Any?)?
) : () -> ViewModel {
    // The state and parameters lambdas are handed to Koin unchanged; their result types are Koin's own
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): ViewModel = activity.getViewModel(
        qualifier,
        state as () -> Nothing,
        owner,
        AddTaskViewModel::class,
        parameters as (() -> Nothing)?
    )
}
