package com.priratec.todo.eu19

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

// Uses the activity both as view model store owner and as saved state registry owner.
internal class ScopeProvider(private val activity: ComponentActivity) : () -> ViewModelOwner {
    /**
     * Koin resolves view models against this activity for both roles, so they live as long as the
     * activity's view model store.
     */
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(activity, activity)
}
