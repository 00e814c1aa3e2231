/*
 * Pairs a required field key with an optional label and value.
 */
package com.priratec.common.bean

data class ContactBaseInfoBean(
    var field: String,
    var label: String? = null,
    var value: String? = null
)
