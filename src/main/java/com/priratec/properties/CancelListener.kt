package com.priratec.properties

import i.f.a.c.g1

object CancelListener : i.r.b.f.a {

    override fun onCancel() {
        // Cancelling only calls g1.c().
        g1.c()
    }

}
