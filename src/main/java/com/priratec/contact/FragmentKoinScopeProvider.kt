/*
 * Supplies a Koin ViewModelOwner for one fragment, using that fragment as both store owner and
 * saved-state owner.
 */
package com.priratec.contact

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentKoinScopeProvider(
    private val fragment: Fragment
) : Function0<ViewModelOwner> {

    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
}
