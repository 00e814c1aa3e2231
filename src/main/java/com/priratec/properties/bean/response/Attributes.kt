/*
 * Gson fills type and url from the matching JSON keys; any key that is missing leaves its field
 * null.
 */
package com.priratec.properties.bean.response

import com.google.gson.annotations.SerializedName

data class Attributes(

    @field:SerializedName("type") val type : String? = null,
    @field:SerializedName("url") val url : String? = null
)
