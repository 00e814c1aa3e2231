package com.priratec.listing

import com.blankj.utilcode.util.SnackbarUtils
import com.lxj.xpopup.interfaces.OnCancelListener

/**
 * The cancel callback only forwards to SnackbarUtils.dismiss().
 */
object CancelListener : OnCancelListener {
    override fun onCancel() {
       SnackbarUtils.dismiss()
    }
}
