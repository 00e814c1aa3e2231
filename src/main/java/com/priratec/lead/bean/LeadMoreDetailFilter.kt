/*
 * Pairs a field name with its Setting; either may be null.
 */
package com.priratec.lead.bean

data class LeadMoreDetailFilter(
    var field: String?,
    var setting: Setting?
)
