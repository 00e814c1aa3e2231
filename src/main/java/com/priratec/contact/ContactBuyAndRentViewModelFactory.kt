/*
 * Resolves a ContactBuyAndRentViewModel through Koin each time it is invoked, for the activity it
 * was built with.
 */
package com.priratec.contact

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.priratec.contact.model.ContactBuyAndRentViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ContactBuyAndRentViewModelFactory(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> ContactBuyAndRentViewModel {
    /**
     * Qualifier, saved-state bundle supplier, owner supplier and parameters go to getViewModel
     * unchanged; the owner supplier picks the ViewModelStore that holds the instance.
     */
    override fun invoke(): ContactBuyAndRentViewModel = activity.getViewModel(
        qualifier,
        state,
        owner,
        ContactBuyAndRentViewModel::class,
        parameters
    )
}
