/*
 * Plain data holder for two nullable flags, control and defVal.
 */
package com.priratec.common.bean

data class ContactRequired(
    var control: Boolean?,
    var defVal: Boolean?
)
