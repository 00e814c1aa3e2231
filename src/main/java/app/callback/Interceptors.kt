package app.callback

import app.config.AppConfig
import com.priratec.util.SpUtils
import okhttp3.Interceptor

/**
 * The interceptors RetrofitManager puts on its clients. The common one adds the platform and the
 * saved user token (if there is one) to every request; the default client one asks for JSON.
 */
object Interceptors {

    fun commonInterceptor(): Interceptor = Interceptor { chain ->
        val builder = chain.request().newBuilder()
            .header("platform", AppConfig.platform)
        val token = SpUtils.getString(AppConfig.spKeyUserInfoToken, "")
        if (!token.isNullOrEmpty()) {
            builder.header("Authorization", "Bearer $token")
        }
        chain.proceed(builder.build())
    }

    fun defaultClientInterceptor(): Interceptor = Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
    }

    /**
     * The long-timeout client sends the same platform and token headers as the others.
     */
    fun longTimeoutInterceptor(): Interceptor = commonInterceptor()

    fun longTimeoutExtraInterceptor(): Interceptor = defaultClientInterceptor()
}
