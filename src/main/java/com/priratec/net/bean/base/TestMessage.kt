/*
 * Immutable value pairing a message type string with its content.
 */
package com.priratec.net.bean.base

data class TestMessage(
    val type: String,
    val content: String
)
