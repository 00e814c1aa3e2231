package com.priratec.properties

import com.blankj.utilcode.util.SnackbarUtils

object CancelListener : i.r.b.f.a {

    override fun onCancel() {
        // Cancelling only calls SnackbarUtils.dismiss().
        SnackbarUtils.dismiss()
    }

}
