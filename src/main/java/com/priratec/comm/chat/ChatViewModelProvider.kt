/*
 * Each call resolves ChatViewModel through Koin's getViewModel on the wrapped activity. The stored
 * qualifier, state supplier, owner supplier (ActivityOwnerProvider fits that type) and parameters
 * are forwarded unchanged.
 */
package com.priratec.comm.chat

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.priratec.comm.chat.viewmodel.ChatViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.Qualifier as a

class ChatViewModelProvider(private val activity: ComponentActivity, private val qualifier: a?, private val state: (() -> android.os.Bundle)?, private val owner: () -> org.koin.androidx.viewmodel.ViewModelOwner, private val parameters: (() -> org.koin.core.parameter.DefinitionParameters)?) : () -> ViewModel {
    override fun invoke(): ViewModel {
       return activity.getViewModel(qualifier, state, owner, ChatViewModel::class, parameters)
    }
}
