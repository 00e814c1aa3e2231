package com.priratec.properties

import com.blankj.utilcode.util.SnackbarUtils
import i.r.b.f.a

/**
 * A stateless singleton shared by dialogs as the cancel handler. It only calls SnackbarUtils.dismiss().
 */
object CancelDialogListener : a {
    override fun onCancel() {
        SnackbarUtils.dismiss()
    }

}
