/*
 * Supplies a Koin ViewModelOwner for one activity, which serves as both its ViewModel store owner
 * and its saved-state registry owner.
 */
package com.priratec.contact

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityKoinScopeOwner(
    private val activity: ComponentActivity
) : Function0<ViewModelOwner> {

    override fun invoke(): ViewModelOwner = ViewModelOwner.from(activity, activity)
}
