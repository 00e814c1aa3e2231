/*
 * Holds an option parsed by Gson, with nullable desc, name and tag strings; any absent key stays
 * null.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

data class OptionsFormat(
    @SerializedName("desc")
    val desc: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("tag")
    val tag: String? = null
)
