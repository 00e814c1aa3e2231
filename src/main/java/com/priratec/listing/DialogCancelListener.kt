package com.priratec.listing

import com.blankj.utilcode.util.SnackbarUtils
import i.r.b.f.a

internal object DialogCancelListener : a {
    /**
     * Cancelling the dialog only triggers this single call.
     */
    override fun onCancel() {
        SnackbarUtils.dismiss()
    }
}
