/*
 * Two nullable Boolean flags, control and defVal, with no defaults.
 */
package com.priratec.lead.bean

data class Enabled(
    var control:Boolean?,
    var defVal:Boolean?
)
