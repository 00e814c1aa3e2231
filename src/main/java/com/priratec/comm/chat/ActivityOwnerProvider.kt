/*
 * Each call builds a Koin ViewModelOwner, passing the wrapped activity as both arguments to from.
 */
package com.priratec.comm.chat

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner as b

class ActivityOwnerProvider(private val activity: ComponentActivity) : () -> b {
    override fun invoke(): b {
        return b.from(activity, activity)
    }
}
