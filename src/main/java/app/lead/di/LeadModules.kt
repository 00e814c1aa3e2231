/*
 * Registers lead dependencies with Koin: one shared API service, one shared repository, and screen
 * ViewModels that each get a repository through get(). Definitions resolve lazily on first
 * request, so their order inside the block does not matter.
 */
package app.lead.di

import app.koin.RetrofitManager
import app.lead.network.LeadTodoApi
import app.lead.repo.LeadRepository
import com.priratec.contact.model.LeadListingViewModel
import com.priratec.contact.model.LeadProtalTrackViewModel
import com.priratec.lead.model.LeadBaseInfoViewModel
import com.priratec.lead.model.LeadDetailViewModel
import com.priratec.lead.model.LeadViewModel
import com.priratec.lead.model.LeadsAddViewModel
import com.priratec.lead.model.eu19.EU19LeadsAddViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val leadModule: Module = module {
    /*Api Services*/
    single<LeadTodoApi> {
        RetrofitManager.createService(LeadTodoApi::class.java)
    }
    /*Repositories*/
    single {
        // get() resolves by the constructor's parameter type, and a missing definition fails when
        // first requested, not when the module loads.
        LeadRepository(get())
    }
    /*Lead ViewModel*/
    viewModel {
        LeadViewModel(
                repo = get()
        )
    }
    /*Base Info ViewModel*/
    viewModel {
        LeadBaseInfoViewModel(
                repo = get()
        )
    }
    /*Lead Detail ViewModel*/
    viewModel {
        LeadDetailViewModel(
                repo = get()
        )
    }

    /*Contact Listing ViewModel*/
    viewModel {
        // Named arguments must match each constructor's parameter name, which is repository here
        // and repo in the other ViewModels.
        LeadListingViewModel(
                repository = get()
        )
    }

    /*Contact Tracker Info ViewModel*/
    viewModel {
        LeadProtalTrackViewModel(
                repository = get()
        )
    }

    /*Lead Add ViewModel*/
    viewModel {
        LeadsAddViewModel(
                repo = get()
        )
    }
    /*EU19 Lead Add ViewModel*/
    viewModel {
        EU19LeadsAddViewModel(
                repo = get()
        )
    }
}
