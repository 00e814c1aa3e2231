package com.priratec.properties

import com.blankj.utilcode.util.ToastUtils
import i.r.b.f.a

/**
 * A stateless singleton shared by dialogs as the cancel handler. It only calls g1.c().
 */
object CancelDialogListener : a {
    override fun onCancel() {
        ToastUtils.cancel()
    }

}
