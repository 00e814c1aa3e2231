package com.priratec.properties

import i.f.a.c.g1
import i.r.b.f.a

/**
 * A stateless singleton shared by dialogs as the cancel handler. It only calls g1.c().
 */
object CancelDialogListener : a {
    override fun onCancel() {
        g1.c()
    }

}
