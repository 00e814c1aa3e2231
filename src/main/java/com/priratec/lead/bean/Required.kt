/*
 * Pairs two mutable, nullable flags, control and defVal.
 */
package com.priratec.lead.bean

data class Required (
    var control: Boolean?,
    var defVal: Boolean?
)
