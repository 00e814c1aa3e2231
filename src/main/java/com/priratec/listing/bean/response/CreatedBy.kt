/*
 * Has no SerializedName, so Gson uses the field names Id and Name.
 */
package com.priratec.listing.bean.response

data class CreatedBy(

    val Id: String? = null,
    val Name: String? = null
)
