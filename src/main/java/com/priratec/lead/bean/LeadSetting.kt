/*
 * Holds three mutable, nullable settings: enabled, filter and required.
 */
package com.priratec.lead.bean

data class LeadSetting (
    var enabled: Enabled?,
    var filter: Filter?,
    var required: Required?
)
