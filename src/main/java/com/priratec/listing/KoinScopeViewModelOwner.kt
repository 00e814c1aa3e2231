/*
 * Each invoke builds a Koin ViewModelOwner from the wrapped activity, passed in both argument
 * slots.
 */
package com.priratec.listing

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class KoinScopeViewModelOwner(
    private val activity: ComponentActivity
) : (() -> ViewModelOwner) {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(activity, activity)
}
