/*
 * Supplies Koin with a ViewModelOwner whose store and saved-state registry both come from the
 * given activity.
 */
package com.priratec.todo

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityViewModelProviderLambda(private val activity: ComponentActivity) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(activity, activity)
}
