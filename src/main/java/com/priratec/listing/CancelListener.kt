package com.priratec.listing

import com.blankj.utilcode.util.SnackbarUtils

/**
 * The cancel callback only forwards to SnackbarUtils.dismiss().
 */
object CancelListener : i.r.b.f.a {
    override fun onCancel() {
       SnackbarUtils.dismiss()
    }
}
