package com.priratec.remote.socket

import com.priratec.net.bean.base.TestMessage
import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.ws.Receive
import io.reactivex.Flowable

/**
 * The chat socket of the middleware: the pushes it sends to the signed-in agent (new messages,
 * message status changes, conversations started or ended), and the connection's own events.
 */
interface ChatService {

    @Receive
    fun observeMessages(): Flowable<TestMessage>

    @Receive
    fun observeConnection(): Flowable<WebSocket.Event>
}
