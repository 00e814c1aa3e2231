/*
 * Koin module that registers the contact API service, one repository built on it, and six view
 * models that each take that repository.
 */
package app.contact.detail.di

import app.api.ContactApiEu19
import app.contact.repo.EmptyContactRepo
import app.koin.RetrofitManager
import com.priratec.contact.model.ContactBuyAndRentViewModel
import com.priratec.contact.model.ContactCommercialBuyAndRentViewModel
import com.priratec.contact.model.EmptyContactViewModel
import com.priratec.contact.model.eu19.EU19ContactBuyAndRentViewModel
import com.priratec.contact.model.eu19.EU19ContactCommercialBuyAndRentViewModel
import com.priratec.contact.model.eu19.EU19EmptyContactViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * With override false, Koin rejects a second definition of any of these types loaded from another
 * module instead of letting it replace this one.
 */
val contactModule = module(createdAtStart = false, override = false) {
    // The service is created through RetrofitManager on its first lookup, not when the module
    // loads.
    single<ContactApiEu19>(qualifier = null, createdAtStart = false, override = false) {
        RetrofitManager
            .createService(ContactApiEu19::class.java)
    }

    // One shared EmptyContactRepo and API service per Koin context, built lazily on first request;
    // every view model below receives the same instance.
    single<EmptyContactRepo>(qualifier = null, createdAtStart = false, override = false) {
        // Resolution happens at lookup time, so this get works whatever order the definitions
        // appear in.
        EmptyContactRepo(get<ContactApiEu19>())
    }

    // A view model definition gives each owner its own instance, which is kept across
    // configuration changes.
    viewModel<ContactCommercialBuyAndRentViewModel>(qualifier = null, override = false) {
        ContactCommercialBuyAndRentViewModel(get<EmptyContactRepo>())
    }

    viewModel<ContactBuyAndRentViewModel>(qualifier = null, override = false) {
        ContactBuyAndRentViewModel(get<EmptyContactRepo>())
    }

    viewModel<EmptyContactViewModel>(qualifier = null, override = false) {
        EmptyContactViewModel(get<EmptyContactRepo>())
    }

    // The EU19 view models are resolved from the same repository as the others.
    viewModel<EU19EmptyContactViewModel>(qualifier = null, override = false) {
        EU19EmptyContactViewModel(get<EmptyContactRepo>())
    }

    viewModel<EU19ContactBuyAndRentViewModel>(qualifier = null, override = false) {
        EU19ContactBuyAndRentViewModel(get<EmptyContactRepo>())
    }

    viewModel<EU19ContactCommercialBuyAndRentViewModel>(qualifier = null, override = false) {
        EU19ContactCommercialBuyAndRentViewModel(get<EmptyContactRepo>())
    }
}
