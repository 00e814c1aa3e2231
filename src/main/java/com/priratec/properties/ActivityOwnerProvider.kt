/*
 * Builds, on each call, a b from the given activity, which is passed as both arguments to b.from.
 */
package com.priratec.properties

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner as b

/**
 * 以当前 Activity 构建 ViewModel 的 owner。
 */
internal class ActivityOwnerProvider(
    private val activity: ComponentActivity
) : () -> b {
    override fun invoke(): b = b.from(activity, activity)
}
