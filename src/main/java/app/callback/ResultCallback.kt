/*
 * Reports an outcome: an IOException on failure, or optional string data on success.
 */
package app.callback

import java.io.IOException

interface ResultCallback {
    fun onFailure(e: IOException)
    fun success(data: Array<String?>? = null)
}
