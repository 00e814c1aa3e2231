/*
 * Function object giving a Koin ViewModelOwner whose store and state owner are both the activity.
 */
package com.priratec.properties

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class TowerOwnerInit (private val activity: ComponentActivity) :()-> ViewModelOwner{
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(activity, activity)
    }
}
