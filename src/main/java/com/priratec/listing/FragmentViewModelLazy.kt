/*
 * Gives Koin a ViewModelOwner that uses the fragment as both the ViewModel store owner and the
 * saved-state registry owner.
 */
package com.priratec.listing

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

// 以 Fragment 自身作为 ViewModel 的持有者
class FragmentViewModelLazy(
    private val fragment: Fragment
) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
}
