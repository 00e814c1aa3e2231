package com.priratec.common.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The unit of a property unit detail, as far as the detail screens read it.
 */
data class UnitData(
    @SerializedName("Name") val name: String? = null
) : Serializable
