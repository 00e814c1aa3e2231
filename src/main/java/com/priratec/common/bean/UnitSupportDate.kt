/*
 * Pairs an option value with a drawable id, which defaults to R.mipmap.radio_unselected.
 */
package com.priratec.common.bean

import com.google.gson.annotations.SerializedName
import com.priratec.common.R

data class UnitSupportDate(
    @SerializedName("resourcesId")
    val resourcesId: Int = R.mipmap.radio_unselected,
    @SerializedName("value")
    val value: String? = null
)
