/*
 * Each invocation makes a new Koin ViewModelOwner, passing the activity as both of its owners.
 */
package com.priratec.lead

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityScopeLazy(private val activity: ComponentActivity) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(activity,activity)
    }
}
