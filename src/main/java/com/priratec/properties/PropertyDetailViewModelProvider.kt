package com.priratec.properties

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.priratec.properties.model.PropertyDetailViewModel
import s.g.b.e.h.a.b
import s.g.c.m.a

/**
 * Supplies the view model of type PropertyDetailViewModel for the activity, resolved with the
 * given qualifier, owner and parameters.
 */
internal class PropertyDetailViewModelProvider1(
    private val activity: ComponentActivity,
    private val qualifier: a?,
    private val state: Function0<*>?,
    private val owner: () -> s.g.b.e.b,
    private val parameters: Function0<*>?
) : () -> ViewModel {
    /**
     * The state and parameter definitions are cast because they are held untyped.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): ViewModel {
        // State and parameter definitions are held untyped; a function returning Nothing fits any expected definition type.
        return activity.b(
            qualifier,
            state as (() -> Nothing)?,
            owner,
            PropertyDetailViewModel::class,
            parameters as (() -> Nothing)?
        )
    }
}
