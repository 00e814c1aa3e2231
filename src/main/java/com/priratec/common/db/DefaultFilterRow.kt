/*
 * Holds a filter row's id, label and two boolean flags, with a custom string form.
 */
package com.priratec.common.db

data class DefaultFilterRow(val id: String, var label: String, var defaultC: Boolean, var isCheck: Boolean = true) {
  override fun toString(): String {
    return "$id;$label;${defaultC}$isCheck"
  }
}
