/*
 * Holds the same three nullable settings as LeadSetting: enabled, filter and required.
 */
package com.priratec.lead.bean

data class Setting(
    var enabled: Enabled?,
    var filter: Filter?,
    var required: Required?
)
