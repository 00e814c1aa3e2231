/*
 * Defers creating a ListingDetailViewModel through Koin's getViewModel on the given activity until
 * invoked, passing on the qualifier, saved-state bundle, owner and parameter definitions
 * unchanged. The result is typed as plain ViewModel, so callers must cast it to reach
 * ListingDetailViewModel's members. The owner definition, such as ActivityOwnerProvider, decides
 * which store keeps the instance.
 */
package com.priratec.listing.eu19

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.priratec.listing.model.ListingDetailViewModel
import org.koin.androidx.viewmodel.ViewModelOwnerDefinition
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.scope.BundleDefinition
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ListingDetailViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: BundleDefinition?,
    private val owner: ViewModelOwnerDefinition,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        return activity.getViewModel(
            qualifier,
            state,
            owner,
            ListingDetailViewModel::class,
            parameters
        )
    }

}
