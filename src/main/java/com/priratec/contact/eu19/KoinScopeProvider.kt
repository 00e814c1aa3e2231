/*
 * Supplies a ViewModelOwner that uses the activity as both ViewModelStore owner and saved-state
 * registry owner.
 */
package com.priratec.contact.eu19

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class KoinScopeProvider(private val activity: ComponentActivity) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(activity, activity)
    }
}
