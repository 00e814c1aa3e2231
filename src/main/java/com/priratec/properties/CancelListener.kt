/*
 * Singleton XPopup cancel callback that closes whatever snackbar SnackbarUtils is currently
 * showing.
 */
package com.priratec.properties

import com.blankj.utilcode.util.SnackbarUtils
import com.lxj.xpopup.interfaces.OnCancelListener

object CancelListener : OnCancelListener {

    override fun onCancel() {
        // Cancelling only calls SnackbarUtils.dismiss().
        SnackbarUtils.dismiss()
    }

}
