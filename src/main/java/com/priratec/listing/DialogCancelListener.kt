/*
 * Cancelling an XPopup dialog that uses this listener dismisses whatever snackbar SnackbarUtils is
 * showing.
 */
package com.priratec.listing

import com.blankj.utilcode.util.SnackbarUtils
import com.lxj.xpopup.interfaces.OnCancelListener

internal object DialogCancelListener : OnCancelListener {
    override fun onCancel() {
        SnackbarUtils.dismiss()
    }
}
