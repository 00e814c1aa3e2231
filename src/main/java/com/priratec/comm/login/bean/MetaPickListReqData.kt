/*
 * Request data naming picklist fields to fetch; the value may be null.
 */
package com.priratec.comm.login.bean

import com.google.gson.annotations.SerializedName

data class MetaPickListReqData(
    @SerializedName("fieldNames")
    val fieldNames: String?
)
