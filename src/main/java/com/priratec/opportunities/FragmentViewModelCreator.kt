package com.priratec.opportunities

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.priratec.opportunities.model.OpportunitiesViewModel
import s.g.b.e.h.a.b
import s.g.c.m.a

class FragmentViewModelCreator(
    private val fragment: Fragment,
    private val qualifier: a?,
    private val state: (() -> Bundle)?,
    private val owner: () -> s.g.b.e.b,
    private val parameters: (() -> Nothing)?
) : () -> ViewModel {
    /**
     * Always builds OpportunitiesViewModel for the fragment. Qualifier, state, owner and
     * parameters are passed through unchanged, and null means unused.
     */
    override fun invoke(): ViewModel {
        return b.b(fragment, qualifier, state, owner, OpportunitiesViewModel::class, parameters)
    }
}
