/*
 * Lazily builds the Koin ViewModelOwner for one activity, passing that activity as both owner
 * arguments.
 */
package com.priratec.listing.eu19

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityOwnerProvider(private val activity: ComponentActivity) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(activity, activity)
    }

}
