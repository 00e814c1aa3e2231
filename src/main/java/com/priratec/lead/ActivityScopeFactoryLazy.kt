/*
 * Each call builds a Koin ViewModelOwner that passes the same activity as both of its owners.
 */
package com.priratec.lead

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityScopeFactoryLazy(private val activity: ComponentActivity) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(activity, activity )
    }
}
