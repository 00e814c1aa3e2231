package com.priratec.common.utils

import android.content.Context
import android.widget.Toast

/**
 * Short toasts for the outcome of an action: an error, a warning or a success. A null or empty
 * message shows nothing.
 */
object ToastUtil {

    fun showErrorUtil(context: Context?, msg: String?) = show(context, msg)

    fun showWarningUtil(context: Context?, msg: String?) = show(context, msg)

    fun showSuccessUtil(context: Context?, msg: String?) = show(context, msg)

    private fun show(context: Context?, msg: String?) {
        if (context == null || msg.isNullOrEmpty()) return
        Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()
    }
}
