/*
 * Acts as a callable factory around Koin's getViewModel. Each invoke uses the stored qualifier,
 * state supplier, owner supplier and parameters to look up a CommercialPropertyMoreDetailViewModel
 * for the activity. The result is typed only as ViewModel.
 */
package com.priratec.properties.eu19

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.priratec.properties.model.CommercialPropertyMoreDetailViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ViewModelCreator(
    private val activity: ComponentActivity, private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?, private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The class is fixed here, so callers cast the result. The owner supplier, such as a
        // StoreProvider, decides which store holds the instance.
        return activity.getViewModel(qualifier, state, owner, CommercialPropertyMoreDetailViewModel::class, parameters)
    }
}
