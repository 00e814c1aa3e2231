package com.priratec.listing.eu19

import com.blankj.utilcode.util.SnackbarUtils
import i.r.b.f.a

object DismissCancelListener : a {

    /**
     * Cancelling the dialog only calls SnackbarUtils.dismiss().
     */
    override fun onCancel() {
        SnackbarUtils.dismiss()
    }

}
