/*
 * Mutable key/content holder with an enabled flag that defaults to true.
 */
package com.priratec.listing.bean

data class ControlData constructor(
    var key: String? = null,
    var enable: Boolean = true,
    var content: String? = null,
    var key2: String = "",
    var key3: String = ""
)
