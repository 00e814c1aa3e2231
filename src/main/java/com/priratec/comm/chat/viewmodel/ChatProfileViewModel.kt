/*
 * Each public call launches a coroutine in viewModelScope and passes its request, together with
 * the matching holder, to ChatRepo, so the call returns at once and any unfinished work is
 * cancelled when the view model is cleared. Profile and mute results sit in public fields, while
 * starred-message and star-change results sit in private fields that are read through
 * getStarredLiveData and getStarLiveData. Nothing orders the calls, and repeated calls of one kind
 * share one holder.
 */
package com.priratec.comm.chat.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.api.ChatRepo
import com.priratec.comm.chat.bean.requst.ChangeChatRoomNotifyReq
import com.priratec.comm.chat.bean.requst.ChatProfileReq
import com.priratec.comm.chat.bean.requst.ChatStarReq
import com.priratec.comm.chat.bean.requst.StartContactConversationReq
import com.priratec.comm.chat.bean.respon.CharLatestMessageR
import com.priratec.comm.chat.bean.respon.ChatProfileDetailBean
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.launch

/**
 * A chat contact's profile screens: the matching contacts and leads, the starred messages, and the
 * room's mute setting; the repository posts each result into its holder.
 */
class ChatProfileViewModel(val repo: ChatRepo) : ViewModel() {
    val profileLiveData = StateLiveData<ChatProfileDetailBean>()
    val notifyLiveData = StateLiveData<String>()
    /**
     * Private, so screens can observe these results but cannot post into them directly.
     */
    private val starredLiveData = StateLiveData<Array<CharLatestMessageR>>()
    private val starLiveData = StateLiveData<String>()

    fun getStarredLiveData() = starredLiveData

    fun getStarLiveData() = starLiveData

    fun getChatProfileList(req: ChatProfileReq) {
        // Launching in viewModelScope ties the request to this view model's lifetime rather than
        // to a single screen instance.
        viewModelScope.launch {
            repo.getChatProfileList(req, profileLiveData)
        }
    }

    fun getStarredMessage(req: StartContactConversationReq) {
        viewModelScope.launch {
            repo.getStarredMessage(req, starredLiveData)
        }
    }

    fun changeMessageStar(req: ChatStarReq) {
        viewModelScope.launch {
            repo.changeMessageStar(req, starLiveData)
        }
    }

    fun changeChatroomContactNotify(req: ChangeChatRoomNotifyReq) {
        viewModelScope.launch {
            repo.changeChatroomContactNotify(req, notifyLiveData)
        }
    }
}
