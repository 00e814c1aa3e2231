/*
 * Koin module for the splash screen, wired like the login module but with useDefaultUrl.
 */
package app.di

import i.v.g.c.api.ApiService
import app.koin.RetrofitManager
import app.login.repo.SplashRepo
import com.priratec.comm.login.viewmodel.SplashViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val splashModule = module {
    single {
        // This ApiService is the one imported from i.v.g.c.api, not the app.di interface.
        RetrofitManager.useDefaultUrl().createService(
            ApiService::class.java
        )
    }
    single { SplashRepo(get()) }
    // Koin creates a SplashViewModel for each owner, while the repo and service stay single.
    viewModel { SplashViewModel(get()) }
}
