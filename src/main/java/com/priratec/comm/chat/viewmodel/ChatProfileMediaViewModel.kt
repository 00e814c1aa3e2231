/*
 * Holds two observable results for a chat profile screen: message history filtered by type, and a
 * client inquiry list. Each fetch method launches a coroutine in `viewModelScope` and hands the
 * request plus the matching `StateLiveData` to `ChatRepo`, which publishes into it. The UI
 * observes the two fields, and pending launches are cancelled when the ViewModel is cleared.
 */
package com.priratec.comm.chat.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.priratec.comm.chat.bean.requst.GetHistoryReq
import com.priratec.comm.chat.bean.requst.StartContactConversationReq
import com.priratec.comm.chat.bean.respon.CharLatestMessageR
import com.priratec.net.http.net.StateLiveData

import app.chat.api.ChatRepo

import kotlinx.coroutines.launch

class ChatProfileMediaViewModel(val repo: ChatRepo) : ViewModel() {
    /**
     * Filled only by `getChatMessageHistoryByType`.
     */
    val historyData: StateLiveData<Array<CharLatestMessageR>> =
        StateLiveData<Array<CharLatestMessageR>>()

    // 客户询单列表
    val inqueryData: StateLiveData<Array<CharLatestMessageR>> =
        StateLiveData<Array<CharLatestMessageR>>()

    // get personal chat message history by type
    fun getChatMessageHistoryByType(req: GetHistoryReq) {
        // Returns immediately. The outcome reaches observers through `historyData`, and repeated
        // calls run concurrently.
        viewModelScope.launch {
            repo.getChatMessageHistoryByType(req, historyData)
        }
    }

    fun getClientInqueryListing(req: StartContactConversationReq) {
        // The results are published into `inqueryData`.
        viewModelScope.launch {
            repo.getClientInqueryListing(req, inqueryData)
        }
    }
}
