package com.priratec.comm.chat.di

import app.chat.api.ChatApi
import app.chat.api.ChatRepo
import app.koin.RetrofitManager
import com.priratec.comm.chat.viewmodel.ChatProfileMediaViewModel
import com.priratec.comm.chat.viewmodel.ChatProfileViewModel
import com.priratec.comm.chat.viewmodel.ChatRoomViewModel
import com.priratec.comm.chat.viewmodel.ChatTemplateViewModel
import com.priratec.comm.chat.viewmodel.ChatViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The chat screens' view models share one ChatRepo over the MobileApp chat calls (ChatApi); the
 * middleware (hornet) calls go through ApiFactory.
 */
val chatModule = module {
    single { RetrofitManager.useBaseUrl().createService(ChatApi::class.java) }
    single { ChatRepo(get()) }
    viewModel { ChatViewModel(get()) }
    viewModel { ChatRoomViewModel(get()) }
    viewModel { ChatProfileMediaViewModel(get()) }
    viewModel { ChatProfileViewModel(get()) }
    viewModel { ChatTemplateViewModel(get()) }
}
