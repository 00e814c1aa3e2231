/*
 * Has the same two nullable, default-free flags as ContactEnabled but is a distinct type.
 */
package com.priratec.common.bean

data class ContactFilter(
    var control: Boolean?,
    var defVal: Boolean?,
)
