package com.priratec.listing.eu19

import i.f.a.c.g1
import i.r.b.f.a

object DismissCancelListener : a {

    /**
     * Cancelling the dialog only calls g1.c().
     */
    override fun onCancel() {
        g1.c()
    }

}
