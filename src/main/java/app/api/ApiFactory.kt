package app.api

import app.common.base.SessionState
import app.koin.RetrofitManager
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the ApiService for the middleware (hornet) calls, against the middleware domain of the
 * saved network setting (KEY-NETWORK). The service is rebuilt when that domain changes.
 */
class ApiFactory private constructor() {

    companion object {
        private val instance = ApiFactory()

        fun getInstance() = instance
    }

    private var baseUrl: String? = null
    private var service: ApiService? = null
    private var chatService: ChatService? = null

    @Synchronized
    fun getService(): ApiService {
        val domain = SessionState.middlewareDomain
        val url = if (domain.endsWith("/")) domain else "$domain/"
        if (service == null || url != baseUrl) {
            service = Retrofit.Builder()
                .baseUrl(url)
                .client(RetrofitManager.client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService::class.java)
            baseUrl = url
        }
        return service!!
    }

    /** The chat middleware service, on the same domain and client as getService. */
    @Synchronized
    fun chatService(): ChatService {
        getService()
        if (chatService == null || chatBaseUrl != baseUrl) {
            chatService = Retrofit.Builder()
                .baseUrl(baseUrl!!)
                .client(RetrofitManager.client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ChatService::class.java)
            chatBaseUrl = baseUrl
        }
        return chatService!!
    }

    private var chatBaseUrl: String? = null
}
