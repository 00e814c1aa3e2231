package com.priratec.opportunities

import com.blankj.utilcode.util.SnackbarUtils
import i.r.b.f.a

/**
 * The cancel action only calls SnackbarUtils.dismiss().
 */
object CancelNoOpListener : a {
    override fun onCancel() {
        SnackbarUtils.dismiss()
    }
}
