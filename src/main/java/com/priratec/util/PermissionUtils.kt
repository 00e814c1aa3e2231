package com.priratec.util

/**
 * Asks for runtime permissions through utilcode's PermissionUtils and tells the listener the
 * outcome: all granted, or refused for good (the user must turn them on in settings).
 */
class PermissionUtils private constructor(private val permissions: Array<out String>) {

    interface OnRationaleListener {
        fun onGranted()
        fun deniedForever()
    }

    private var listener: OnRationaleListener? = null

    fun rationale(listener: OnRationaleListener): PermissionUtils {
        this.listener = listener
        return this
    }

    fun request() {
        com.blankj.utilcode.util.PermissionUtils.permission(*permissions)
            .callback(object : com.blankj.utilcode.util.PermissionUtils.FullCallback {
                override fun onGranted(granted: MutableList<String>) {
                    listener?.onGranted()
                }

                override fun onDenied(deniedForever: MutableList<String>, denied: MutableList<String>) {
                    if (deniedForever.isNotEmpty()) listener?.deniedForever()
                }
            })
            .request()
    }

    companion object {
        @JvmStatic
        fun permission(vararg permissions: String): PermissionUtils = PermissionUtils(permissions)
    }
}
