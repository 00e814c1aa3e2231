/*
 * Gson-mapped holder for the JSON "Name" and "Id" string keys; either may be null.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

data class SIRProfile(
        @SerializedName("Name")  val name                                 : String? = null,
        @SerializedName("Id")    val id                                   : String? = null
)
