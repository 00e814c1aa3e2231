/*
 * Supplies a Koin ViewModelOwner built by passing the wrapped activity as both arguments to
 * ViewModelOwner.from.
 */
package com.priratec.contact

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

internal class EmptyContactScopeProvider(private val activity: ComponentActivity) :
    () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(activity, activity)
}
