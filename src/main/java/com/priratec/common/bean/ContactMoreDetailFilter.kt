/*
 * Links a nullable field name to its nullable Setting.
 */
package com.priratec.common.bean

data class ContactMoreDetailFilter(
    var field: String?,
    var setting: Setting?
)
