/*
 * Registers a Koin module with a LeadApi service and an EmptyLeadRepo as app-wide singletons, and
 * three view models whose constructors get their argument from the container.
 */
package app.lead.di

import app.koin.RetrofitManager
import app.lead.network.LeadApi
import app.lead.repo.EmptyLeadRepo
import com.priratec.lead.model.EmptyLeadViewModel
import com.priratec.lead.model.LeadBuyAndRentViewModel
import com.priratec.lead.model.eu19.EU19EmptyLeadViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val leadListModule = module {
    single {
        RetrofitManager.createService(LeadApi::class.java)
    }

    single {
        EmptyLeadRepo(get())
    }

    // Unlike single, viewModel scopes each instance to its ViewModel owner.
    viewModel {
        LeadBuyAndRentViewModel(get())
    }
    viewModel {
        EmptyLeadViewModel(get())
    }
    viewModel {
        EU19EmptyLeadViewModel(get())
    }
}
