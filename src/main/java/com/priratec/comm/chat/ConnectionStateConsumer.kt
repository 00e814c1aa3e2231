/*
 * Logs Scarlet WebSocket lifecycle events at error level through LogUtils: connection opened,
 * closing and closed, and failures together with their throwable. Received messages are ignored.
 */
package com.priratec.comm.chat

import com.priratec.util.LogUtils
import com.tinder.scarlet.WebSocket
import io.reactivex.functions.Consumer

class ConnectionStateConsumer<T> : Consumer<WebSocket.Event> {

    companion object {
        @JvmField
        val instance = ConnectionStateConsumer<Any>()
    }

    override fun accept(lifecycleEvent: WebSocket.Event) {
        when (lifecycleEvent) {
            is WebSocket.Event.OnConnectionOpened<*> -> LogUtils.e("Connection opened")
            is WebSocket.Event.OnConnectionClosing -> LogUtils.e("Connection closing")
            is WebSocket.Event.OnConnectionClosed -> LogUtils.e("Connection closed")
            is WebSocket.Event.OnConnectionFailed -> LogUtils.e("Connection failed", lifecycleEvent.throwable)
            is WebSocket.Event.OnMessageReceived -> {
            }
        }
    }
}
