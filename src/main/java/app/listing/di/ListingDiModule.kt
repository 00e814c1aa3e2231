/*
 * Registers the listing feature's Koin graph: one shared API service and one shared repository,
 * plus two view models whose constructor arguments are resolved by type through get().
 */
package app.listing.di

import app.koin.RetrofitManager
import app.listing.api.CommercialListingApi
import app.listing.repo.ListingEmptyRepo
import com.priratec.listing.model.CreateCommercialListingViewModel
import com.priratec.listing.model.EmptyCreateListingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Singles are built on first request, and a second definition of the same type is rejected rather
 * than replacing this one.
 */
val listingModule = module(createdAtStart = false, override = false) {
    // network
    single { RetrofitManager
        .createService(CommercialListingApi::class.java) }

    // repo
    single { ListingEmptyRepo(get()) }

    // vm
    viewModel { CreateCommercialListingViewModel(get()) }
    viewModel { EmptyCreateListingViewModel(get()) }
}
