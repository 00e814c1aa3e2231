/*
 * One building-age filter option: a title, a BigDecimal value array, and a mutable isCheck flag.
 */
package com.priratec.common.bean

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class PropertyBuildingAgeFilterResp(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("value")
    var value: Array<BigDecimal> = emptyArray(),
    @SerializedName("isCheck")
    var isCheck: Boolean = false
)
