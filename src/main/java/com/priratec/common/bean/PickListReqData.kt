/*
 * Wraps one nullable filters string, serialized by Gson under the filters key.
 */
package com.priratec.common.bean

import com.google.gson.annotations.SerializedName

data class PickListReqData(
    @SerializedName("filters") val filters: String?
)
