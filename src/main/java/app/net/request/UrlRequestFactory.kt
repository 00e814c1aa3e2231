/*
 * Builds a plain OkHttp request for a URL fixed at construction.
 */
package app.net.request

import okhttp3.Request

/**
 * 根据给定的url创建基础请求
 */
class UrlRequestFactory(private val url: String): RequestFactory {

    override fun createRequest(): Request {
        return Request.Builder().url(url).build()
    }
}
