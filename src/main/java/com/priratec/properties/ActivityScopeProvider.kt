/*
 * Supplies a b built from the activity, which is passed twice to b.from.
 */
package com.priratec.properties

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner as b

internal class ActivityScopeProvider(
    private val activity: ComponentActivity
) : () -> b {
    /**
     * This is a getter, not a stored value, so every invoke builds a fresh b.
     */
    private val owner get() = b.from(activity, activity)
    override fun invoke(): b = owner
}
