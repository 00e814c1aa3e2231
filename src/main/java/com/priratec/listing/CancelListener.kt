package com.priratec.listing

import com.blankj.utilcode.util.ToastUtils

/**
 * The cancel callback only forwards to ToastUtils.cancel().
 */
object CancelListener : i.r.b.f.a {
    override fun onCancel() {
       ToastUtils.cancel()
    }
}
