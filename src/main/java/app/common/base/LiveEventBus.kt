package app.common.base

import androidx.lifecycle.MutableLiveData

/**
 * The app's event bus: one MutableLiveData per key, shared by every screen. A value posted under a
 * key stays there, so an observer that starts later still gets the last one, and `.value` reads it.
 */
object LiveEventBus {

    private val bus = HashMap<String, MutableLiveData<Any>>()

    @JvmStatic
    fun get(): LiveEventBus = this

    @JvmStatic
    fun getInstance(): LiveEventBus = this

    /** The channel for [key]; its values are of [type]. */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> {
        return bus.getOrPut(key) { MutableLiveData() } as MutableLiveData<T>
    }

    fun with(key: String): MutableLiveData<Any> = with(key, Any::class.java)
}
