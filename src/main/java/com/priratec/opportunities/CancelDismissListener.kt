package com.priratec.opportunities

import com.blankj.utilcode.util.SnackbarUtils
import com.lxj.xpopup.interfaces.OnCancelListener

/**
 * The cancel action only calls SnackbarUtils.dismiss().
 */
object CancelDismissListener : OnCancelListener {
    override fun onCancel() {
        SnackbarUtils.dismiss()
    }
}
