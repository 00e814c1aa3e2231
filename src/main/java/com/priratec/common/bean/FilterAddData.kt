/*
 * Mutable entry: label and field are required, type and hint may be null.
 */
package com.priratec.common.bean

/**
 * Defaults are required false, enable true, and zero for both limit and multipleLimit.
 */
data class FilterAddData(
    var label: String,
    var field: String,
    var type: String?,
    var hint: String?,
    var required: Boolean=false,
    var enable: Boolean = true,
    var limit: Int = 0,
    var multipleLimit: Int = 0,
)
