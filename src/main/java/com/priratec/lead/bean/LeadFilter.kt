/*
 * Has the same fields as LeadEnabled, and both flags are nullable with no defaults.
 */
package com.priratec.lead.bean

data class LeadFilter(
    var control:Boolean?,
    var defVal:Boolean?, // 默认值
)
