/*
 * Two nullable flags, control and defVal, with no defaults, so both must be passed.
 */
package com.priratec.common.bean

data class ContactEnabled(
    var control: Boolean?,
    var defVal: Boolean?,
)
