package com.priratec.common.bean

import com.priratec.net.bean.sys.CustomLabel

/**
 * One custom-field row of an edit form: the field's settings (key) and the value being edited.
 */
data class ItemCustomBean(
    val key: CustomLabel? = null,
    var value: CustomFields? = null
)
