/*
 * Mutable entry whose min and max are strings defaulting to "0", not numbers, with a group name
 * defaulting to empty and an isMeasure flag.
 */
package com.priratec.common.bean

data class FilterProfileData(
    var label : String,
    var field:String,
    var type : String?,
    var hint : String?,
    var required: Boolean = false,
    var isMeasure: Boolean = false,
    var enable: Boolean = true,
    var min: String = "0",
    var max: String = "0",
    var group: String = "",
    var multipleLimit: Int = 0,
)
