/*
 * Gives Koin a ViewModelOwner whose store owner and state registry are both the given activity,
 * which scopes view models to it.
 */
package com.priratec.properties.eu19

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class StoreProvider(private val activity: ComponentActivity) : () -> ViewModelOwner{
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(activity, activity)
    }
}
