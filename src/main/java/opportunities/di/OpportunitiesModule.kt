/*
 * Koin module that wires the opportunities feature: one Retrofit-built API service, one repository
 * built on that service, and four view models whose constructor dependencies Koin resolves by type
 * through get().
 */
package opportunities.di

import app.koin.RetrofitManager
import com.priratec.opportunities.model.CommercialOfferingViewModel
import com.priratec.opportunities.model.OppoViewSheetHistoryViewModel
import com.priratec.opportunities.model.OpportunitiesCommercialViewModel
import com.priratec.opportunities.model.OpportunitiesViewModel
import app.opportunities.repo.OpportunitiesRepo
import app.opportunities.service.OpportunitiesApi
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val opportunitiesModule = module {
    single {
        RetrofitManager.createService(OpportunitiesApi::class.java)
    }
    // Declared as single, so whatever resolves OpportunitiesRepo receives the same instance, built
    // on the API service above.
    single {
        OpportunitiesRepo(get())
    }
    viewModel {
        OpportunitiesViewModel(get())
    }
    viewModel {
        OppoViewSheetHistoryViewModel(get())
    }
    viewModel {
        OpportunitiesCommercialViewModel(get())
    }
    viewModel {
        CommercialOfferingViewModel(get())
    }
}
