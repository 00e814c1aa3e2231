package com.priratec.lead

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Builds the view model owner from the given activity.
 */
internal class OwnerScopeProvider(private val activity: ComponentActivity) :
    Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        // The activity is passed twice, once as the view model store owner and once as the
        // saved-state owner.
        return ViewModelOwner.from(activity, activity)
    }
}
