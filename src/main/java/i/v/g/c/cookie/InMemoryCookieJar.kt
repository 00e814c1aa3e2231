/*
 * Keeps OkHttp cookies in an in-memory list, so they last only as long as the jar instance. Both
 * methods are synchronized on the jar, so concurrent loads and saves do not interleave. Loading
 * prunes expired cookies as a side effect and returns those matching the URL. Saving replaces
 * stored cookies that share a name, domain and path.
 */
package i.v.g.c.cookie

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class InMemoryCookieJar: CookieJar {

    private val cookies = mutableListOf<Cookie>()

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val expired = mutableListOf<Cookie>()
        val valid = mutableListOf<Cookie>()
        for (cookie in cookies) {
            when {
                // Expiry is checked first, so an expired cookie is dropped even when it matches
                // the URL.
                cookie.expiresAt < System.currentTimeMillis() -> {
                    expired.add(cookie)
                }
                cookie.matches(url) -> {
                    valid.add(cookie)
                }
                else -> {
                    // 与 url 不匹配
                }
            }
        }
        // Removing after the loop avoids changing the list while it is being iterated.
        cookies.removeAll(expired)
        return valid
    }


    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // A new cookie replaces an older one with the same name, domain and path.
        for (cookie in cookies) {
            this.cookies.removeAll { it.name == cookie.name && it.domain == cookie.domain && it.path == cookie.path }
        }
        // Only stored cookies are replaced, so two cookies with the same name, domain and path in
        // one response are both kept.
        this.cookies.addAll(cookies)
    }


}
