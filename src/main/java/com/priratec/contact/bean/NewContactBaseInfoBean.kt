/*
 * One labelled, typed entry carrying untyped data, enabled by default.
 */
package com.priratec.contact.bean

data class NewContactBaseInfoBean(
    var label: String,
    var type: String,
    var fileId: String,
    var data: Any?,
    var enable: Boolean = true
)
