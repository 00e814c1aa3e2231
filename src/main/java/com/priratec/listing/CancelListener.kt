package com.priratec.listing

import i.f.a.c.g1

/**
 * The cancel callback only forwards to g1.c().
 */
object CancelListener : i.r.b.f.a {
    override fun onCancel() {
       g1.c()
    }
}
