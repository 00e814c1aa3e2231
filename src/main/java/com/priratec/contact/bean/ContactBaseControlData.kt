/*
 * Mutable holder for one keyed control entry with an enabled flag.
 */
package com.priratec.contact.bean

data class ContactBaseControlData(
    var key: String? = null,
    var enable: Boolean = false,
    var content: String? = null,
    var key2: String = "",
    var key3: String = ""
)
