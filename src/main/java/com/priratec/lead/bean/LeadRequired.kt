/*
 * Holds two nullable Boolean flags, control and defVal, with value equality.
 */
package com.priratec.lead.bean

data class LeadRequired(
    var control: Boolean?,
    var defVal: Boolean?
)
