package com.priratec.common.di

import app.api.ApiService
import app.koin.RetrofitManager
import app.repo.CommonRepo
import com.priratec.common.business.listing.model.TabListingViewModel
import com.priratec.common.business.todu.viewModel.TodoListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module for the shared screens of the common module (the listing and to-do tab lists): one
 * CommonRepo on the app's ApiService, a view model per owner.
 */
val appModule = module {
    single { RetrofitManager.createService(ApiService::class.java) }
    single { CommonRepo(get()) }
    viewModel { TabListingViewModel(get()) }
    viewModel { TodoListViewModel(get()) }
}
