package app.net.request

import okhttp3.Request

/**
 * Factory for creating {@link Request} objects.
 *
 */
interface RequestFactory {
    fun createRequest(): Request
}
