package app.common.base

/**
 * The app's event bus: one channel per key, shared by every screen. An observer gets what is
 * posted after it comes; [LiveEventChannel.observeSticky] also hands it the last value posted
 * before, and `.value` reads that value.
 */
object LiveEventBus {

    private val bus = HashMap<String, LiveEventChannel<Any>>()

    @JvmStatic
    fun get(): LiveEventBus = this

    @JvmStatic
    fun getInstance(): LiveEventBus = this

    /** The channel for [key]; its values are of [type]. */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String, type: Class<T>): LiveEventChannel<T> {
        return bus.getOrPut(key) { LiveEventChannel() } as LiveEventChannel<T>
    }

    fun with(key: String): LiveEventChannel<Any> = with(key, Any::class.java)

    fun get(key: String): LiveEventChannel<Any> = with(key)
}
