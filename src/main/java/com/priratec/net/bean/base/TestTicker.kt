/*
 * Immutable time and price pair, both kept as unparsed strings.
 */
package com.priratec.net.bean.base

data class TestTicker(
    val time: String,
    val price: String
)
