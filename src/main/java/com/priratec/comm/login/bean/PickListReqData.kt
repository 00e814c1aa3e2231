/*
 * Request data carrying an optional filters string for a picklist query.
 */
package com.priratec.comm.login.bean

import com.google.gson.annotations.SerializedName

data class PickListReqData(
    @SerializedName("filters")
    val filters: String?
)
