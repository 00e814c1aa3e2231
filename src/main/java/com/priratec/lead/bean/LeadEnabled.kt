/*
 * Pairs two nullable Boolean flags, control and defVal, with no JSON annotations.
 */
package com.priratec.lead.bean

data class LeadEnabled(

    var control:Boolean?,
    var defVal:Boolean?, // 默认值

)
