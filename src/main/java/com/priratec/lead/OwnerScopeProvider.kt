package com.priratec.lead

import androidx.activity.ComponentActivity
import s.g.b.e.b

/**
 * Builds the view model owner from the given activity.
 */
internal class OwnerScopeProvider(private val activity: ComponentActivity) :
    Function0<b> {
    override fun invoke(): b {
        // The activity is passed twice, once as the view model store owner and once as the
        // saved-state owner.
        return b.c.b(activity, activity)
    }
}
