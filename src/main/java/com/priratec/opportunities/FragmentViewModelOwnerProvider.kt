package com.priratec.opportunities

import androidx.fragment.app.Fragment
import s.g.b.e.b

/**
 * Supplies the owner built from this fragment, which is passed as both arguments.
 */
class FragmentViewModelOwnerProvider(private val fragment: Fragment) : () -> b {
    override fun invoke(): b {
        return b.c.b(fragment, fragment)
    }
}
