/*
 * When invoked, wraps the held activity as a Koin ViewModelOwner, with the activity acting as both
 * store owner and saved-state owner.
 */
package com.priratec.contact

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityKoinScopeProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelOwner> {

    override fun invoke(): ViewModelOwner = ViewModelOwner.from(activity, activity)
}
