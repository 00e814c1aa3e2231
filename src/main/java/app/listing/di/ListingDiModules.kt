/*
 * Registers the listing feature with Koin: one shared ListingApi built from RetrofitManager's base
 * URL, one ListingRepo wrapping it, and a viewModel factory for each listing screen. Each get() is
 * resolved by the parameter type of the constructor it fills, and only when that definition is
 * first needed, so the order of definitions inside the block does not matter.
 */
package app.listing.di

import app.koin.RetrofitManager
import app.listing.api.ListingApi
import app.listing.repo.ListingRepo
import com.priratec.common.business.listing.model.BaseListingViewModel
import com.priratec.listing.eu19.EU19CommercialListingViewModel
import com.priratec.listing.eu19.EU19ListingViewModel
import com.priratec.listing.model.AddMemoViewModel
import com.priratec.listing.model.CommercialListingViewModel
import com.priratec.listing.model.CreateListingViewModel
import com.priratec.listing.model.ListingActViewModel
import com.priratec.listing.model.ListingProspectMatchViewModel
import com.priratec.listing.model.ListingAdvancedViewModel
import com.priratec.listing.model.ListingChangeLogsViewModel
import com.priratec.listing.model.ListingDetailViewModel
import com.priratec.listing.model.ListingDistributionViewModel
import com.priratec.listing.model.ListingFollowViewModel
import com.priratec.listing.model.ListingMemosViewModel
import com.priratec.listing.model.ListingOffersViewModel
import com.priratec.listing.model.ListingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The listing screens' service, repository and view models; each view model gets the one
 * ListingRepo, and the listing lists' BaseListingViewModel the CommonRepo of appModule.
 */
val listingDiModule = module {
    // network
    single { RetrofitManager.useBaseUrl().createService(ListingApi::class.java) }

    // repo
    single { ListingRepo(get()) }

    // vm
    viewModel { ListingViewModel(get()) }
    // viewModel definitions give each Android ViewModelStoreOwner its own instance, while the
    // repository they share is the single above. A constructor whose parameter type has no
    // definition in any loaded module fails only when that view model is first requested, not when
    // the module loads.
    viewModel { CommercialListingViewModel(get()) }
    viewModel { ListingDetailViewModel(get()) }
    viewModel { AddMemoViewModel(get()) }
    viewModel { ListingActViewModel(get()) }
    viewModel { ListingAdvancedViewModel(get()) }
    viewModel { ListingProspectMatchViewModel(get()) }
    viewModel { ListingChangeLogsViewModel(get()) }
    viewModel { ListingDistributionViewModel(get()) }
    viewModel { ListingFollowViewModel(get()) }
    viewModel { ListingMemosViewModel(get()) }
    viewModel { ListingOffersViewModel(get()) }
    viewModel { BaseListingViewModel(get()) }
    viewModel { EU19ListingViewModel(get()) }
    viewModel { EU19CommercialListingViewModel(get()) }
    viewModel { CreateListingViewModel(get()) }
}
