package com.priratec.properties

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.priratec.properties.model.PhaseHouseEmptyViewModel
import s.g.b.e.b

internal class PhaseHouseEmptyViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: s.g.c.m.a?,
    private val state: () -> Bundle?,
    private val owner: () -> b?,
    private val parameters: () -> Any?
) : () -> PhaseHouseEmptyViewModel {
    /**
     * Same resolution as the other provider, differing only in the view model class; the suppliers
     * are read on every invocation.
     */
    override fun invoke(): PhaseHouseEmptyViewModel =
        s.g.b.e.h.a.a.b(activity, qualifier, state, owner, PhaseHouseEmptyViewModel::class, parameters)
}
