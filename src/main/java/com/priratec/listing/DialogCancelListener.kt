package com.priratec.listing

import i.f.a.c.g1
import i.r.b.f.a

internal object DialogCancelListener : a {
    /**
     * Cancelling the dialog only triggers this single call.
     */
    override fun onCancel() {
        g1.c()
    }
}
