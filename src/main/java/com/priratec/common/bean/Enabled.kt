/*
 * Pairs a control flag with a default value; both are nullable but must be passed to the
 * constructor.
 */
package com.priratec.common.bean

data class Enabled(
    var control: Boolean?,
    var defVal: Boolean?
)
