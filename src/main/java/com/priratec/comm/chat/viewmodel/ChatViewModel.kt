/*
 * A view model that hands chat actions (starting or ending a contact conversation, loading
 * history, setting up a room, and sending, resending, reading, deleting or starring messages) to
 * ChatRepo inside viewModelScope. Each request passes the repository a state holder, and the
 * repository fills it with the result. Each request method returns at once, so observers get the
 * outcome only through the matching state field. Socket pushes reach observers through two
 * LiveData fields. A one-second Timer counts up into timerLiveData; startTimer restarts it,
 * stopTimer zeroes it, and onCleared cancels it.
 */
package com.priratec.comm.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.api.ChatRepo
import com.priratec.comm.chat.bean.requst.ChatHistoryReq
import com.priratec.comm.chat.bean.requst.ChatRoomReq
import com.priratec.comm.chat.bean.requst.ChatStarReq
import com.priratec.comm.chat.bean.requst.StartContactConversationReq
import com.priratec.comm.chat.bean.respon.CharLatestMessageR
import com.priratec.comm.chat.bean.respon.ChatRoomListRespon
import com.priratec.comm.chat.bean.respon.StartContactConversationRespon
import com.priratec.common.bean.ChatSendReson
import com.priratec.common.bean.DeleteMessageReq
import com.priratec.common.bean.ReadMessageReq
import com.priratec.net.http.net.ChatStateLiveData
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import java.util.Timer
import java.util.TimerTask

class ChatViewModel(val repo: ChatRepo) : ViewModel() {
    /**
     * Only startTimer assigns this, so every other use checks isInitialized before cancelling.
     */
    private lateinit var timer: Timer
    /**
     * This counter is incremented on the Timer's own background thread. startTimer and stopTimer
     * reset it from the calling thread.
     */
    private var timerSeconds: Long = 0
    val startContactRespLiveData = MutableLiveData<StartContactConversationRespon>()

    /**
     * 开始和联系人聊天
     */
    val startContactState = StateLiveData<StartContactConversationRespon>()

    /**
     * 获取和联系人聊天记录
     */
    val chatHistoryState = StateLiveData<Array<CharLatestMessageR>>()

    val contactStringLiveData = MutableLiveData<String>()
    val stringLiveData = MutableLiveData<String>()
    val terminateContactState = StateLiveData<String>()
    val chatResendState = ChatStateLiveData<Any>()
    val chatSendState = ChatStateLiveData<ChatSendReson>()
    val socketMessageLiveData = MutableLiveData<CharLatestMessageR>()

    val chatReadState = ChatStateLiveData<Int>()
    val chatDeleteState = ChatStateLiveData<Boolean>()
    val starState = StateLiveData<String>()
    val statusMessageLiveData = MutableLiveData<CharLatestMessageR>()

    /**
     * postValue queues the message for the main thread. If several messages are posted before that
     * delivery runs, observers receive only the last one.
     */
    fun socketAcceptMessage(messageR: CharLatestMessageR) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                socketMessageLiveData.postValue(messageR)
            }
        }
    }

    /**
     * Carries status changes of existing messages, kept apart from socketMessageLiveData so that
     * new messages and status updates can be observed separately.
     */
    fun socketChangeStatusMessage(messageR: CharLatestMessageR) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                statusMessageLiveData.postValue(messageR)
            }
        }
    }

    /**
     * 开始和联系人聊天
     * @param contactId 联系人id
     */
    fun startContactConversation(contactId: String?) {
        // The call result is not used here; the outcome reaches the UI through startContactState.
        viewModelScope.launch {
            repo.startContactConversation(StartContactConversationReq(contactId), startContactState)
        }
    }

    /**
     * 定时器
     */
    var timerLiveData = MutableLiveData<Long>()
    /**
     * Each call creates a new Timer and restarts the count at 0; any earlier Timer is cancelled
     * first, so only the latest one runs.
     */
    fun startTimer() {
        if (::timer.isInitialized) timer.cancel()
        timer = Timer()
        timerSeconds = 0
        val timerTask: TimerTask = object : TimerTask() {
            override fun run() {
                // run() executes on the Timer thread, which is why the value is posted instead of
                // set. With delay 0 the first tick posts 1 at once, and after three seconds it
                // posts 4.
                timerSeconds++
                timerLiveData.postValue(timerSeconds)
            }
        }
        // Fixed-delay scheduling: each run starts 1000 ms after the previous one, with no first
        // delay.
        timer.schedule(timerTask, 0, 1000)
    }

    /**
     * 停止定时器
     */
    fun stopTimer() {
        // With no recording started (the microphone refused), there is no timer to cancel.
        timerSeconds = 0
        // This posts 0 even if no Timer exists, so observers always see the reset value.
        timerLiveData.postValue(0)
        if (::timer.isInitialized) timer.cancel()
    }

    /**
     * Cancelling here stops the Timer thread, which would otherwise keep posting after the view
     * model is gone.
     */
    override fun onCleared() {
        if (::timer.isInitialized) timer.cancel()
        super.onCleared()
    }

    /**
     * 终止联系人聊天
     * @param contactId 联系人id
     */
    fun terminateContactConversation(contactId: String?) {
        viewModelScope.launch {
            repo.terminateContactConversation(
                StartContactConversationReq(contactId),
                terminateContactState
            )
        }
    }
    /**
     * Filled only by initRoom.
     */
    val chatRoomState = StateLiveData<Array<ChatRoomListRespon>>()

    /**
     * 标记或取消标记消息
     */
    fun changeMessageStar(starReq: ChatStarReq) {
        viewModelScope.launch {
            repo.changeMessageStar(
                starReq, starState
            )
        }
    }

    /**
     * The token is sent with the request, and the message id is wrapped in DeleteMessageReq.
     */
    fun chatDelete(middlewareToken: String, messageId: String) {
        viewModelScope.launch {
            repo.chatDelete(
                middlewareToken, DeleteMessageReq(messageId), chatDeleteState
            )
        }
    }

    fun chatRead(middlewareToken: String, body: ReadMessageReq) {
        viewModelScope.launch {
            repo.chatRead(
                middlewareToken, body, chatReadState
            )
        }
    }

    /**
     * The same DeleteMessageReq type carries the id of the message to resend.
     */
    fun chatResend(middlewareToken: String, messageId: String) {
        viewModelScope.launch {
            repo.chatResend(
                middlewareToken, DeleteMessageReq(messageId), chatResendState
            )
        }
    }

    /**
     * The body is a map of named RequestBody parts, passed through as given.
     */
    fun chatSend(middlewareToken: String, body: Map<String, RequestBody>) {
        viewModelScope.launch {
            repo.chatSend(
                middlewareToken, body, chatSendState
            )
        }
    }

    fun getChatMessageHistory(body: ChatHistoryReq) {
        viewModelScope.launch {
            repo.getChatMessageHistory(
                body, chatHistoryState
            )
        }
    }


    /**
     * The result lands in chatRoomState.
     */
    fun initRoom(req: ChatRoomReq) {
        viewModelScope.launch {
            repo.initChatRoom(
                req,
                chatRoomState
            )
        }

    }

}
