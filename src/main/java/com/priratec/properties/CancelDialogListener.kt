package com.priratec.properties

import com.blankj.utilcode.util.SnackbarUtils
import com.lxj.xpopup.interfaces.OnCancelListener

/**
 * A stateless singleton shared by dialogs as the cancel handler. It only calls SnackbarUtils.dismiss().
 */
object CancelDialogListener : OnCancelListener {
    override fun onCancel() {
        SnackbarUtils.dismiss()
    }

}
