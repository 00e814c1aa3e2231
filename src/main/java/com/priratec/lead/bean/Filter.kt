/*
 * Mutable pair of nullable Boolean flags, control and defVal, without defaults.
 */
package com.priratec.lead.bean

data class Filter(
    var control:Boolean?,
    var defVal:Boolean?
)
