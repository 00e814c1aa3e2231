package com.priratec.listing

import androidx.activity.ComponentActivity
import s.g.b.e.b

class ActivityScopeProvider(private val activity: ComponentActivity) : () -> b {
    /**
     * A new value is built on every call, with the activity passed as both arguments.
     */
    override fun invoke(): b {
        return b.b(activity, activity)
    }
}
