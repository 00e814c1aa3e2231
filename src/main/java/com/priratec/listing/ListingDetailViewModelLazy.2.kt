package com.priratec.listing

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.priratec.listing.model.ListingDetailViewModel
import s.g.b.e.h.a.b

class ListingDetailViewModelLazy (
    private val activity: ComponentActivity,
    private val qualifier: s.g.c.m.a?,
    private val state: (() -> Bundle)?,
    private val owner: () -> s.g.b.e.b,
    private val parameters: (() -> Nothing)?
) : () -> ViewModel {

    /**
     * ListingDetailViewModel is resolved through the activity each time this is invoked,
     * forwarding qualifier, state, owner and parameters unchanged.
     */
    override fun invoke(): ViewModel =
        activity.b(qualifier, state, owner, ListingDetailViewModel::class, parameters)

}
