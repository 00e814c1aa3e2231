package com.priratec.comm.chat.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.api.ChatRepo
import com.priratec.comm.chat.bean.requst.ChatRoomReq
import com.priratec.comm.chat.bean.respon.ChatRoomListRespon
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.launch

/**
 * The chat room list of the main screen's chat tab; the repository posts each page into
 * roomListLiveData.
 */
class ChatRoomViewModel(val repo: ChatRepo) : ViewModel() {
    val roomListLiveData = StateLiveData<Array<ChatRoomListRespon>>()

    fun initRoom(req: ChatRoomReq) {
        viewModelScope.launch {
            repo.initChatRoom(req, roomListLiveData)
        }
    }
}
