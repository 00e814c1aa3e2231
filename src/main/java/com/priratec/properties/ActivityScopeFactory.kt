/*
 * Each invocation returns b.from called with the same activity for both arguments.
 */
package com.priratec.properties

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner as b

class ActivityScopeFactory(private val activity: ComponentActivity) : () -> b {
    override fun invoke(): b {
        return b.from(activity, activity)
    }
}
