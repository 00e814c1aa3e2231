package com.priratec.opportunities

import i.f.a.c.g1
import i.r.b.f.a

/**
 * The cancel action only calls g1.c().
 */
object CancelNoOpListener : a {
    override fun onCancel() {
        g1.c()
    }
}
