/*
 * Mutable entry with label, field, nullable type and hint, and a Double min–max range where both
 * ends default to 0.0.
 */
package com.priratec.common.bean

data class FilterData(
    var label: String,
    var field: String,
    var type: String?,
    var hint: String?,
    var min:Double = 0.0,
    var max:Double = 0.0,


    )
