package com.priratec.comm.chat

import com.priratec.util.LogUtils
import i.c0.a.l_2
import j.a.s0.g_2

/**
 * Logs connection lifecycle events; one shared instance serves every caller since it holds no
 * state.
 */
class ConnectionStateConsumer<T> : g_2<l_2.a> {

    companion object {
        @JvmField
        val instance = ConnectionStateConsumer<Any>()
    }

    /**
     * Only the failure case passes a second argument to the log; the e_2 case is deliberately
     * logged nothing.
     */
    override fun accept(lifecycleEvent: l_2.a) {
        when (lifecycleEvent) {
            is l_2.a.d -> LogUtils.e("Connection opened")
            is l_2.a.b -> LogUtils.e("Connection closing")
            is l_2.a.a_2 -> LogUtils.e("Connection closed")
            is l_2.a.c -> LogUtils.e("Connection failed", lifecycleEvent.d())
            is l_2.a.e_2 -> {
            }
        }
    }
}
