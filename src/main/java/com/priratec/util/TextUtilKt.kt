/*
 * Replaces null or empty text with a default, "-" unless given; blanks pass through.
 */
package com.priratec.util

fun String?.toNotEmptyValue(defaultValue: String = "-"): String {
    if (this == null) {
        return defaultValue
    }
    return if (this == "") {
        defaultValue
    } else {
        this
    }
}
