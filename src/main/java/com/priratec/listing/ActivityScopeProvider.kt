/*
 * Lets Koin resolve view models against one activity, passing it as both arguments of
 * ViewModelOwner.from on each call.
 */
package com.priratec.listing

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityScopeProvider(private val activity: ComponentActivity) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(activity, activity)
    }
}
