package com.priratec.remote.socket

import app.common.base.SessionState
import com.google.gson.Gson
import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.messageadapter.gson.GsonMessageAdapter
import com.tinder.scarlet.retry.ExponentialBackoffStrategy
import com.tinder.scarlet.streamadapter.rxjava2.RxJava2StreamAdapterFactory
import com.tinder.scarlet.websocket.okhttp.newWebSocketFactory
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Builds the chat socket against the middleware domain of the saved network setting (http becomes
 * ws, https becomes wss). The middleware knows the agent by the token (already URL-encoded by the
 * caller) and the agent id in the address; the connection is open while the lifecycle is started.
 */
object ChatSocketFactory {

    const val SOCKET_PATH = "hornet/websocket"

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .pingInterval(30, TimeUnit.SECONDS)
            .build()
    }

    fun socketUrl(encodedToken: String, agentId: String): String {
        val domain = SessionState.middlewareDomain.trimEnd('/')
        val base = when {
            domain.startsWith("https://") -> "wss://" + domain.removePrefix("https://")
            domain.startsWith("http://") -> "ws://" + domain.removePrefix("http://")
            else -> domain
        }
        return "$base/$SOCKET_PATH?token=$encodedToken&userId=$agentId"
    }

    fun createScarlet(encodedToken: String, agentId: String, lifecycle: Lifecycle): Scarlet {
        return Scarlet.Builder()
            .webSocketFactory(client.newWebSocketFactory(socketUrl(encodedToken, agentId)))
            .addMessageAdapterFactory(GsonMessageAdapter.Factory(Gson()))
            .addStreamAdapterFactory(RxJava2StreamAdapterFactory())
            .backoffStrategy(ExponentialBackoffStrategy(1000, 30000))
            .lifecycle(lifecycle)
            .build()
    }
}
