/*
 * Builds Retrofit instances over three OkHttp clients and keeps the most recently built one for
 * creating service interfaces. A caller must call one of the use* methods before createService,
 * which throws otherwise. Each use* call replaces the shared retrofit, so the last one called
 * decides the base URL, client and call adapter for every later createService call. Base URLs are
 * read from SpUtils at the moment a use* method runs, not when the object is created. Each client
 * gets its own InMemoryCookieJar, so cookies saved through one client are never sent by another.
 */
package app.koin

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.priratec.util.SpUtils

import app.callback.Interceptors
import i.v.g.c.cookie.InMemoryCookieJar

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitManager {

    /**
     * Stays null until a use* method runs, then holds whatever that call built.
     */
    private var retrofit: Retrofit? = null

    /**
     * Serializes null fields explicitly. Only useBaseUrlWithGson passes it to its converter; the
     * other builders use a converter with a default Gson.
     */
    var gson: Gson

    init {
        gson = GsonBuilder()
            //json的字段中带有null的值，直接输出null
            .serializeNulls()
            .create()
    }

    /**
     * Uses 30-second timeouts and follows redirects. Application interceptors run in the order
     * they are added, so the logging interceptor sees each request after the common and
     * default-client interceptors have handled it.
     */
    val client: OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .pingInterval(30L, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .followRedirects(true)
            .cookieJar(InMemoryCookieJar())
            .addInterceptor(Interceptors.commonInterceptor())
            .addInterceptor(Interceptors.defaultClientInterceptor())
            .addInterceptor(
                HttpLoggingInterceptor(BaseLogger).setLevel(HttpLoggingInterceptor.Level.BODY))
            .build()

    /**
     * Differs from client in two ways: it returns 3xx responses to the caller instead of following
     * them, and it leaves out the default-client interceptor. Only useDefaultUrl uses it.
     */
    private val clientNoRetry: OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .pingInterval(30L, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .followRedirects(false)
            .cookieJar(InMemoryCookieJar())
            .addInterceptor(Interceptors.commonInterceptor())
            .addInterceptor(
                HttpLoggingInterceptor(NoRetryLogger).setLevel(HttpLoggingInterceptor.Level.BODY))
            .build()

    private object BaseLogger : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            val msg = "netlog： $message"
        }
    }

    private object NoRetryLogger : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            val msg = "netlog： $message"
        }
    }

    /**
     * Doubles every timeout to 60 seconds and swaps in the long-timeout interceptor pair. Only
     * useLongTimeoutUrl uses it.
     */
    val longTimeoutClient: OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)

            .writeTimeout(60L, TimeUnit.SECONDS)
            .pingInterval(60L, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .followRedirects(true)
            .cookieJar(InMemoryCookieJar())
            .addInterceptor(Interceptors.longTimeoutInterceptor())
            .addInterceptor(Interceptors.longTimeoutExtraInterceptor())
            .addInterceptor(
                HttpLoggingInterceptor(LongTimeoutLogger).setLevel(HttpLoggingInterceptor.Level.BODY))
            .build()

    private object LongTimeoutLogger : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            val msg = "netlog： $message"
        }
    }

    /**
     * 创建 Retrofit service
     * @param serviceClass Class<T>
     * @return T
     */
    fun <T> createService(serviceClass: Class<T>): T {
        if (retrofit == null) {
            // Failing here means a service is never created without a base URL and client chosen.
            throw UninitializedPropertyAccessException("Retrofit必须初始化")
        }
        return retrofit!!.create(serviceClass)
    }

    fun useDefaultUrl(): RetrofitManager {
        retrofit = Retrofit.Builder()
            .baseUrl(SpUtils.getString("DEFAULT_URL", "https://mobile-portal.example")!!)
            .client(clientNoRetry)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
        return this
    }

    fun useBaseUrlWithGson(): RetrofitManager {
        // Same as useBaseUrl, except that JSON is converted with the shared null-serializing gson.
        retrofit = Retrofit.Builder()
            .baseUrl(SpUtils.getString("BASE_URL"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
        return this
    }
    fun useBaseUrl(): RetrofitManager {
        retrofit = Retrofit.Builder()
            .baseUrl(SpUtils.getString("BASE_URL"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
        return this
    }
    fun useSalesforceUrl(): RetrofitManager {
        // Uses the RxJava2 adapter instead of the coroutine one, so services created after this
        // call return RxJava types rather than suspending.
        retrofit = Retrofit.Builder()
            .baseUrl(SpUtils.getString("BASE_SALESFORCE_URL"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        return this
    }
    fun useLongTimeoutUrl(): RetrofitManager {
        // Uses the same BASE_URL as useBaseUrl but with longTimeoutClient, and uses the RxJava2
        // call adapter.
        retrofit = Retrofit.Builder()
            .baseUrl(SpUtils.getString("BASE_URL"))
            .client(longTimeoutClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        return this
    }
}
