/*
 * Singleton cancel handler for XPopup dialogs that hides the current snackbar shown through
 * SnackbarUtils.
 */
package com.priratec.listing.eu19

import com.blankj.utilcode.util.SnackbarUtils
import com.lxj.xpopup.interfaces.OnCancelListener

object DismissCancelListener : OnCancelListener {

    /**
     * Cancelling the dialog only calls SnackbarUtils.dismiss().
     */
    override fun onCancel() {
        SnackbarUtils.dismiss()
    }

}
