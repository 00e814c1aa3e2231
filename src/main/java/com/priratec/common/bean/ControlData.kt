/*
 * Mutable holder whose defaults allow construction with no arguments; enable starts false.
 */
package com.priratec.common.bean

data class ControlData(
    var key: String? = null,
    var enable: Boolean = false,
    var content: String? = null,
    var key2: String = "",
    var key3: String = ""
)
