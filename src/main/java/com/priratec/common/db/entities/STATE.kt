/*
 * Enum of three states whose integer codes rise from NONE to ALL.
 */
package com.priratec.common.db.entities

enum class STATE(val code: Int) {
    ALL(3), PARTIAL(2), NONE(1)
}
