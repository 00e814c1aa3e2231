package com.priratec.util

/**
 * Whether the device has a connected network, as Android reports it.
 */
object NetworkUtils {
    @JvmStatic
    fun isConnected(): Boolean = com.blankj.utilcode.util.NetworkUtils.isConnected()
}
