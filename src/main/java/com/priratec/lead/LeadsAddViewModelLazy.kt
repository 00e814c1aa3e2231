/*
 * Resolves LeadsAddViewModel through Koin's getViewModel on each call, passing along the stored
 * qualifier, the optional saved-state bundle supplier, the owner supplier and the optional
 * definition parameters.
 */
package com.priratec.lead

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.priratec.lead.model.LeadsAddViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class LeadsAddViewModelLazy(
    private val activity: ComponentActivity,
    private val qualifier : Qualifier?,
    private val state : (() -> Bundle)?,
    private val owner : () -> ViewModelOwner,
    private val params : (() -> DefinitionParameters)?
) : () -> LeadsAddViewModel {
    /**
     * Nothing is cached here; whether the same instance comes back depends on the ViewModelStore
     * of the owner that the supplier returns.
     */
    override fun invoke(): LeadsAddViewModel {
        return activity.getViewModel(
            qualifier,
            state,
            owner,
            LeadsAddViewModel::class,
            params,
        )
    }
}
