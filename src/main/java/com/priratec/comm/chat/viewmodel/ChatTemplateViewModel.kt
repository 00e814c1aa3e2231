package com.priratec.comm.chat.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.api.ChatRepo
import com.priratec.common.bean.TemplateMessageContent
import com.priratec.net.http.net.ChatStateLiveData
import kotlinx.coroutines.launch

/**
 * The chat message templates of one category; the repository posts each page into
 * templateLiveData.
 */
class ChatTemplateViewModel(val repo: ChatRepo) : ViewModel() {
    val templateLiveData = ChatStateLiveData<TemplateMessageContent>()

    fun getChatTemplate(middlewareToken: String, body: Map<String, String>) {
        viewModelScope.launch {
            repo.getChatTemplate(middlewareToken, body, templateLiveData)
        }
    }
}
