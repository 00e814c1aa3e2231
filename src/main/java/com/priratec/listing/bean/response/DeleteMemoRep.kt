/*
 * Holds a delete reply's optional message text and integer status code.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

data class DeleteMemoRep(

    @SerializedName("msg")
    val msg: String? = null,
    @SerializedName("status")
    val status: Int? = null
)
