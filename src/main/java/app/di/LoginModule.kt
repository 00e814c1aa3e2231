/*
 * Koin module that wires login: one service, one repo built on it, and the view model.
 */
package app.di

import app.koin.RetrofitManager
import app.login.repo.LoginRepo
import com.priratec.comm.login.viewmodel.LoginViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val loginModule = module {
    single { RetrofitManager.useBaseUrl().createService(ApiService::class.java) }
    // get() resolves the ApiService single above.
    single { LoginRepo(get()) }
    viewModel { LoginViewModel(get()) }
}
