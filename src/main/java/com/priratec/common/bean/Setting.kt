/*
 * Groups nullable enabled, filter and required parts, each replaceable after construction.
 */
package com.priratec.common.bean

data class Setting(
    var enabled: Enabled?,
    var filter: Filter?,
    var required: Required?
)
