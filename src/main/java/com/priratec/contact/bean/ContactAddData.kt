/*
 * Plain mutable holder without Gson annotations; every field has a default, so an instance can
 * start empty.
 */
package com.priratec.contact.bean

data class ContactAddData(
    var id: String? = null,
    var formData: String? = null,
    var formDataID: String? = null,
    var field:String? = null,
    var label:String? = null,
    var existingContact:String? = null,
    var existingContactID:String? = null,
    var result:String? = null,
    var enable:Boolean = false,
    var isCheck:Boolean = true,
    var isDiff: Boolean = false,
    var systemInfoEnable:Boolean = true
) {
    var diff: Boolean
        get() = isDiff
        /**
         * isDiff already compiles to a setter named setDiff, so this alias needs another JVM name.
         */
        @JvmName("setDiffAlias") set(value) { isDiff = value }
}
