package com.priratec.opportunities

import com.blankj.utilcode.util.ToastUtils
import i.r.b.f.a

/**
 * The cancel action only calls ToastUtils.cancel().
 */
object CancelNoOpListener : a {
    override fun onCancel() {
        ToastUtils.cancel()
    }
}
