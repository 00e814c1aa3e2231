package com.priratec.comm.chat

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.priratec.comm.chat.viewmodel.ChatViewModel
import s.g.c.m.a

/**
 * Defers ViewModel lookup until invoked; qualifier, state, owner and parameters are passed through
 * unchanged and the requested class is always ChatViewModel.
 */
class ChatViewModelProvider(private val activity: ComponentActivity, private val qualifier: a?, private val state: () -> Any?, private val owner: () -> Any?, private val parameters: () -> Any?) : () -> ViewModel {
    override fun invoke(): ViewModel {
       return s.g.b.e.h.a.a.b(activity, qualifier, state, owner, ChatViewModel::class, parameters)
    }
}
