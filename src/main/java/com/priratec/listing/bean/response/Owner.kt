/*
 * Owner record: Id binds by its property name, Name through @SerializedName.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

data class Owner(
    val Id: String? = null,
    @SerializedName("Name") val name: String? = null,
)
