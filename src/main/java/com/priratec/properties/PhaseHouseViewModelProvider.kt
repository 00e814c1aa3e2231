package com.priratec.properties

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.priratec.properties.model.PhaseHouseViewModel
import s.g.b.e.b

internal class PhaseHouseViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: s.g.c.m.a?,
    private val state: () -> Bundle?,
    private val owner: () -> b?,
    private val parameters: () -> Any?
) : () -> PhaseHouseViewModel {
    /**
     * Resolves the view model from the supplier lambdas each time this is invoked, so their
     * current values are used.
     */
    override fun invoke(): PhaseHouseViewModel =
        s.g.b.e.h.a.a.b(activity, qualifier, state, owner, PhaseHouseViewModel::class, parameters)
}
