package com.priratec.properties

import com.blankj.utilcode.util.ToastUtils

object CancelListener : i.r.b.f.a {

    override fun onCancel() {
        // Cancelling only calls g1.c().
        ToastUtils.cancel()
    }

}
