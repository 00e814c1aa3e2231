/*
 * Groups nullable Enabled, Filter and Required settings into one value-equal holder.
 */
package com.priratec.common.bean

data class ContactSetting(
    var enabled: Enabled?,
    var filter: Filter?,
    var required: Required?
)
