/*
 * Declares a Koin module that builds one Retrofit-backed draft API and one repository over it, and
 * supplies view models for creating commercial offices and towers.
 */
package app.di.commercial

import app.koin.RetrofitManager
import app.property.api.MobileDraftApi
import app.property.repo.EmptyPropertyRepo
import com.priratec.properties.model.CreateCommercialOfficeViewModel
import com.priratec.properties.model.CreateCommercialTowerViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val commercialModule = module {
    single { RetrofitManager.useBaseUrlWithGson().createService(MobileDraftApi::class.java) }
    // get() injects the singleton API declared above, so the repository and API are shared.
    single { EmptyPropertyRepo(get()) }
    viewModel { CreateCommercialOfficeViewModel(get()) }
    viewModel { CreateCommercialTowerViewModel(get()) }
}
