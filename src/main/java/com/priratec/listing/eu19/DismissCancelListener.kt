package com.priratec.listing.eu19

import com.blankj.utilcode.util.ToastUtils
import i.r.b.f.a

object DismissCancelListener : a {

    /**
     * Cancelling the dialog only calls ToastUtils.cancel().
     */
    override fun onCancel() {
        ToastUtils.cancel()
    }

}
