/*
 * Keeps one shared Retrofit and the two service proxies created from it. All three are rebuilt
 * whenever the middleware domain in SessionState differs from the domain they were built for. Each
 * getter first calls retrofit(), which normalises the domain and compares it with baseUrl. On a
 * change it builds a new Retrofit and clears both cached services, so each service is created
 * again against the new URL on its next request.
 */
package app.api

import app.common.base.SessionState
import app.koin.RetrofitManager
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the services of the middleware (hornet) calls, against the middleware domain of the
 * saved network setting (KEY-NETWORK). The services are rebuilt when that domain changes.
 */
class ApiFactory private constructor() {

    companion object {
        private val instance = ApiFactory()

        fun getInstance() = instance

        val api: ApiFactory
            get() = instance
    }

    private var baseUrl: String? = null
    private var retrofit: Retrofit? = null
    private var service: ApiService? = null
    private var chatService: MiddlewareChatService? = null

    @Synchronized
    private fun retrofit(): Retrofit {
        val domain = SessionState.middlewareDomain
        // Retrofit requires a base URL that ends in a slash, so "host" becomes "host/". Both
        // spellings then match baseUrl and do not force a rebuild.
        val url = if (domain.endsWith("/")) domain else "$domain/"
        if (retrofit == null || url != baseUrl) {
            retrofit = Retrofit.Builder()
                .baseUrl(url)
                .client(RetrofitManager.client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
            baseUrl = url
            service = null
            chatService = null
        }
        return retrofit!!
    }

    @Synchronized
    fun getService(): ApiService {
        // The getters and retrofit() lock the same instance, so the domain check and the cache
        // fill happen as one step.
        val r = retrofit()
        return service ?: r.create(ApiService::class.java).also { service = it }
    }

    @Synchronized
    fun chatService(): MiddlewareChatService {
        val r = retrofit()
        return chatService ?: r.create(MiddlewareChatService::class.java).also { chatService = it }
    }

    /**
     * Returns the same cached proxy as chatService().
     */
    fun chatApi(): MiddlewareChatService = chatService()
}
